/*
 * Single-method contract implemented by MainViewModel, whose b takes the Screen being shown.
 */
package app.location;

import androidx.fragment.app.Fragment;

import app.navigation.screens.Screen;

public interface ScreenNavigator {
    void b(Screen<? extends Fragment> screen);
}
