/*
 * Shared singleton Observer that casts each emitted value to Person and does nothing further with
 * it.
 */
package app.home.map;

import androidx.lifecycle.Observer;

import com.lordevel.iqnautics_android.data.models.Person;

public final class PersonObserver2<T> implements Observer {
    public static final PersonObserver2 INSTANCE = new PersonObserver2<>();

    @Override
    public void onChanged(Object obj) {
        Person person = (Person) obj;
    }
}
