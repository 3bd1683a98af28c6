package app.compose.nav

import android.os.Bundle

import androidx.compose.runtime.saveable.SaverScope
import androidx.core.os.bundleOf
import androidx.navigation.NavBackStackEntryState
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The type selects the behaviour. 1 joins context elements into text, 2 adds an element to a
 * context, and anything else saves the controller's navigation state to a Bundle.
 */
class NavStateSaver private constructor(
    val type: Int
) : (Any?, Any?) -> Any? {
    /**
     * The byte is ignored and only the index sets the type.
     */
    constructor(type: Byte, index: Int) : this(index)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (type) {
            1 -> {
                val scopeResult = p1 as String
                val getState = p2 as CoroutineContext.Element
                // Only the first element has no leading separator: "" then A gives "A", then "A,
                // B".
                return if (scopeResult.isEmpty()) getState.toString() else "$scopeResult, $getState"
            }

            2 -> {
                val scope = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                // Removing the key first lets the new element replace any element with the same
                // key.
                val removed = scope.minusKey(element.key)
                if (removed === EmptyCoroutineContext) return element
                // The interceptor is kept last in the combined context.
                val interceptor = removed[ContinuationInterceptor]
                return if (interceptor == null) CombinedContext(removed, element) else {
                    val newRemoved = removed.minusKey(ContinuationInterceptor)
                    if (newRemoved === EmptyCoroutineContext) CombinedContext(element, interceptor) else
                        CombinedContext(CombinedContext(newRemoved, element), interceptor)
                }
            }

            else -> {
                val rememberScrollState = p1 as SaverScope
                val drawerState = p2 as NavHostController
                val impl = drawerState.b
                val names = ArrayList<String>()
                // The result stays null until some section has content, so an empty controller
                // saves null.
                val navigatorState = bundleOf()
                // The navigators add no saved state of their own, so no names are collected.
                for ((name, navigator) in impl.s.a.toMap()) {
                    name as String
                    navigator as Navigator<*>
                }
                var savedState: Bundle?
                if (names.isNotEmpty()) {
                    savedState = bundleOf()
                    navigatorState.putStringArrayList("android-support-nav:controller:navigatorState:names", names)
                    savedState.putBundle("android-support-nav:controller:navigatorState", navigatorState)
                } else {
                    savedState = null
                }
                val backQueue = impl.f
                if (backQueue.isNotEmpty()) {
                    if (savedState == null) savedState = bundleOf()
                    val backStack = ArrayList<Bundle>()
                    for (entry in backQueue) {
                        // Entries are stored in back stack order.
                        backStack.add(NavBackStackEntryState(entry).b())
                    }
                    savedState.putParcelableArrayList("android-support-nav:controller:backStack", backStack)
                }
                val backStackMap = impl.l
                if (backStackMap.isNotEmpty()) {
                    if (savedState == null) savedState = bundleOf()
                    // Destination ids and ids are parallel lists that share an index. A null id is
                    // stored as "".
                    val backStackDestIds = IntArray(backStackMap.size)
                    val backStackIds = ArrayList<String>()
                    var index = 0
                    for ((destId, id) in backStackMap) {
                        backStackDestIds[index] = (destId as Number).toInt()
                        index++
                        backStackIds.add((id as String?) ?: "")
                    }
                    savedState.putIntArray("android-support-nav:controller:backStackDestIds", backStackDestIds)
                    savedState.putStringArrayList("android-support-nav:controller:backStackIds", backStackIds)
                }
                val backStackStates = impl.m
                if (backStackStates.isNotEmpty()) {
                    if (savedState == null) savedState = bundleOf()
                    val displayKey = ArrayList<String>()
                    for ((key, states) in backStackStates) {
                        val id = key as String
                        displayKey.add(id)
                        val bundles = ArrayList<Bundle>()
                        for (state in states as Iterable<NavBackStackEntryState>) {
                            bundles.add(state.b())
                        }
                        // Each saved stack gets its own key. The id list written below lets a
                        // reader find every one of them.
                        val string = "android-support-nav:controller:backStackStates:" + id
                        savedState.putParcelableArrayList(string, bundles)
                    }
                    savedState.putStringArrayList("android-support-nav:controller:backStackStates", displayKey)
                }
                // Written only when true, so a missing key means false.
                if (drawerState.e) {
                    if (savedState == null) {
                        savedState = bundleOf()
                    }
                    savedState.putBoolean("android-support-nav:controller:deepLinkHandled", drawerState.e)
                }
                return savedState
            }
        }
    }
}
