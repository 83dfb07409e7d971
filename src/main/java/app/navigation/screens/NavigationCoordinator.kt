package app.navigation.screens

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.location.ScreenNavigator
import java.util.Stack

/**
 * Shows the screens of the main activity in one container. Each bottom tab keeps its own stack of
 * screen tags: home (currentTag), notifications (notificationsTagsStack, also read as previousTag)
 * and profile (profileTagsStack, also read as rootTag). Fragments of every stack stay added; the
 * one on screen is shown and the others are hidden, so switching tabs keeps each tab's screens.
 * The navigator hears of every screen that comes on screen.
 */
class NavigationCoordinator(
    private val containerId: Int,
    private val fragmentManager: FragmentManager,
    private val navigator: ScreenNavigator
) {

    @JvmField val currentTag = Stack<String>()
    @JvmField val notificationsTagsStack = Stack<String>()
    @JvmField val profileTagsStack = Stack<String>()
    @JvmField val previousTag = notificationsTagsStack
    @JvmField val rootTag = profileTagsStack

    /**
     * Fragments by tag, so a fragment added or removed by a transaction that has not run yet is
     * seen as it will be.
     */
    private val fragments = HashMap<String, Fragment>()
    private var visibleTag: String? = null

    /**
     * Fragments the fragment manager restored into the container (after the activity was
     * recreated) belong to no stack any more: they are removed, and home opens.
     */
    fun start() {
        val restored = fragmentManager.fragments.filter { it.id == containerId }
        if (restored.isNotEmpty()) {
            val transaction = fragmentManager.beginTransaction()
            restored.forEach { transaction.remove(it) }
            transaction.commit()
        }
        showHome()
    }

    /**
     * Shows the home tab where it was left, or opens its root screen.
     */
    fun showHome() {
        if (currentTag.empty()) {
            openScreen(Screen.home, currentTag)
        } else {
            showFragmentByTag(tag = currentTag.peek(), tagsStack = currentTag)
        }
    }

    fun goTo(screen: Screen<out Fragment>, tagsStack: Stack<String> = currentTag, bundle: Bundle? = null) {
        openScreen(screen, tagsStack, bundle)
    }

    /**
     * Puts the screen on top of the stack. A screen already in the stack comes back with what lay
     * above it dropped and the bundle added to its arguments; otherwise a new fragment is made.
     */
    fun openScreen(screen: Screen<out Fragment>, tagsStack: Stack<String>, bundle: Bundle? = null) {
        val index = tagsStack.indexOf(screen.tag)
        val dropped = if (index >= 0) {
            dropAbove(index, tagsStack)
        } else {
            tagsStack.push(screen.tag)
            listOfNotNull(take(screen.tag))
        }
        show(screen, screen.tag, tagsStack, screen.animSet.enterAnim, screen.animSet.exitAnim, bundle, dropped)
    }

    /**
     * Leaves the screen: it and what lies above it in the stack are dropped, and the screen under
     * it is shown with the bundle added to its arguments. Back at a tab's root screen goes home.
     */
    fun goBack(screen: Screen<out Fragment>, bundle: Bundle? = null, tagsStack: Stack<String> = currentTag) {
        val index = tagsStack.indexOf(screen.tag)
        if (index <= 0) {
            if (tagsStack !== currentTag) {
                showHome()
            }
            return
        }
        val leaving = visibleTag != null && tagsStack.indexOf(visibleTag) >= index
        val dropped = dropAbove(index - 1, tagsStack)
        if (leaving) {
            show(null, tagsStack.peek(), tagsStack, screen.animSet.popEnterAnim, screen.animSet.popExitAnim, bundle, dropped)
        } else {
            removeAll(dropped)
            if (bundle != null) {
                fragments[tagsStack.peek()]?.let { handDown(it, bundle) }
            }
        }
    }

    /**
     * Leaves the screen and hands the bundle to the screen under it.
     */
    fun pushScreen(screen: Screen<out Fragment>, bundle: Bundle?, tagsStack: Stack<String>) {
        goBack(screen, bundle, tagsStack)
    }

    /**
     * Takes the screen with this tag out of the stack, so the screen opened or shown next takes
     * its place.
     */
    fun putTag(tag: String, tagsStack: Stack<String>) {
        if (tagsStack.remove(tag)) {
            removeAll(listOfNotNull(take(tag)))
        }
    }

    /**
     * Shows the fragment under the tag and hides the one on screen. A fragment that does not exist
     * yet is made from its screen.
     */
    fun showFragmentByTag(
        screen: Screen<out Fragment>? = null,
        tag: String,
        tagsStack: Stack<String>,
        enterAnim: Int = 0,
        exitAnim: Int = 0,
        bundle: Bundle? = null
    ) {
        show(screen, tag, tagsStack, enterAnim, exitAnim, bundle, emptyList())
    }

    /**
     * One transaction: the dropped fragments leave, the one on screen is hidden, the tag's fragment
     * is shown (or added).
     */
    private fun show(
        screen: Screen<out Fragment>?,
        tag: String,
        tagsStack: Stack<String>,
        enterAnim: Int,
        exitAnim: Int,
        bundle: Bundle?,
        dropped: List<Fragment>
    ) {
        val shown = screen ?: Screen.fromTag(tag)
        if (!tagsStack.contains(tag)) {
            tagsStack.push(tag)
        }
        val transaction = fragmentManager.beginTransaction()
            .setCustomAnimations(animOrNone(enterAnim), animOrNone(exitAnim))
        dropped.forEach { transaction.remove(it) }
        var fragment = fragments[tag]
        val visible = visibleTag?.let { fragments[it] }
        if (visible != null && visible !== fragment) {
            transaction.hide(visible)
        }
        if (fragment == null) {
            fragment = shown.createFragment(bundle)
            fragments[tag] = fragment
            transaction.add(containerId, fragment, tag)
        } else {
            if (bundle != null) {
                handDown(fragment, bundle)
            }
            transaction.show(fragment)
        }
        transaction.commit()
        visibleTag = tag
        navigator.b(shown)
    }

    /** Pops the tags above the index and takes their fragments. */
    private fun dropAbove(index: Int, tagsStack: Stack<String>): List<Fragment> {
        val dropped = ArrayList<Fragment>()
        while (tagsStack.size > index + 1) {
            take(tagsStack.pop())?.let { dropped.add(it) }
        }
        return dropped
    }

    /** Forgets the tag's fragment, to be removed by the caller. */
    private fun take(tag: String): Fragment? {
        if (visibleTag == tag) {
            visibleTag = null
        }
        return fragments.remove(tag)
    }

    private fun removeAll(dropped: List<Fragment>) {
        if (dropped.isNotEmpty()) {
            val transaction = fragmentManager.beginTransaction()
            dropped.forEach { transaction.remove(it) }
            transaction.commit()
        }
    }

    private fun handDown(fragment: Fragment, bundle: Bundle) {
        val arguments = fragment.arguments
        if (arguments == null) {
            fragment.arguments = Bundle(bundle)
        } else {
            arguments.putAll(bundle)
        }
    }

    private fun animOrNone(anim: Int) = if (anim == -1) 0 else anim

    companion object {
        // Java callers pass every argument and a mask of the ones left to their default, as
        // Kotlin does for default arguments.

        @JvmStatic
        fun goTo(
            coordinator: NavigationCoordinator,
            screen: Screen<out Fragment>,
            tagsStack: Stack<String>?,
            bundle: Bundle?,
            mask: Int
        ) {
            coordinator.goTo(
                screen,
                if (mask and 2 != 0) coordinator.currentTag else tagsStack!!,
                if (mask and 4 != 0) null else bundle
            )
        }

        @JvmStatic
        fun openScreen(
            coordinator: NavigationCoordinator,
            screen: Screen<out Fragment>,
            tagsStack: Stack<String>,
            bundle: Bundle?,
            mask: Int
        ) {
            coordinator.openScreen(screen, tagsStack, if (mask and 4 != 0) null else bundle)
        }

        @JvmStatic
        fun goBack(
            coordinator: NavigationCoordinator,
            screen: Screen<out Fragment>,
            bundle: Bundle?,
            tagsStack: Stack<String>?,
            mask: Int
        ) {
            coordinator.goBack(
                screen,
                if (mask and 2 != 0) null else bundle,
                if (mask and 4 != 0) coordinator.currentTag else tagsStack!!
            )
        }

        @JvmStatic
        fun showFragmentByTag(
            coordinator: NavigationCoordinator,
            screen: Screen<out Fragment>?,
            tag: String,
            tagsStack: Stack<String>,
            enterAnim: Int,
            exitAnim: Int,
            bundle: Bundle?,
            mask: Int
        ) {
            coordinator.showFragmentByTag(
                if (mask and 1 != 0) null else screen,
                tag,
                tagsStack,
                if (mask and 8 != 0) 0 else enterAnim,
                if (mask and 16 != 0) 0 else exitAnim,
                if (mask and 32 != 0) null else bundle
            )
        }
    }
}
