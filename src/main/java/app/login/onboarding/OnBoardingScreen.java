/*
 * Value type for one onboarding page: a title string resource, a message string resource and an
 * image drawable resource, with equals, hashCode and toString over all three.
 */
package app.login.onboarding;

public final class OnBoardingScreen {
    public final int titleRes;
    public final int messageRes;
    public final int imageRes;

    public OnBoardingScreen(int titleRes, int messageRes, int imageRes) {
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.imageRes = imageRes;
    }

    @Override
    public boolean equals(Object obj) {
        // The same reference returns true first; otherwise only another OnBoardingScreen with all
        // three ids equal matches, and null or other types give false.
        if (this != obj) {
            if (obj instanceof OnBoardingScreen) {
                OnBoardingScreen onBoardingScreen = (OnBoardingScreen) obj;
                if (this.titleRes == onBoardingScreen.titleRes && this.messageRes == onBoardingScreen.messageRes && this.imageRes == onBoardingScreen.imageRes) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with multiplier 31; for example titleRes 1, messageRes 2 and imageRes 3
        // give (1*31+2)*31+3 = 1026, and large resource ids simply wrap in int arithmetic.
        return (((this.titleRes * 31) + this.messageRes) * 31) + this.imageRes;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OnBoardingScreen(titleRes=");
        sb.append(this.titleRes);
        sb.append(", messageRes=");
        sb.append(this.messageRes);
        sb.append(", imageRes=");
        sb.append(this.imageRes);
        sb.append(")");
        return sb.toString();
    }
}
