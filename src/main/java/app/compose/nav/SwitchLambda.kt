/*
 * One function object whose selector, fixed at construction, picks one of fourteen unrelated jobs.
 * The jobs are: building a WebView with a fixed HTML page, capitalising a string, unwrapping a
 * ContextWrapper, creating navigation view models, walking NavDestination parents and start nodes,
 * producing fade transitions, reading a back-stack entry id, building a SparseArraySerializer and
 * executing a SQL statement. invoke only forwards to dispatch. Any selector outside 0 to 13 falls
 * through to a null test on arg.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.nav

import android.content.Context
import android.content.ContextWrapper
import android.webkit.WebView

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.internal.NavGraphImpl
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.db.SupportSQLiteStatement


import kotlinx.serialization.KSerializer

/**
 * One block whose behaviour is fixed by selector at construction. Each case casts arg to
 * its own type, so a mismatched arg throws ClassCastException.
 */
@Suppress("ClassName")
class SwitchLambda(private val selector: Int) : (Any?) -> Any? {
    /**
     * Callers see only this entry point. The selector alone decides which case of dispatch runs
     * for a given instance.
     */
    override fun invoke(arg: Any?): Any? {
        return dispatch(arg)
    }

    /**
     * Each case returns directly, so at most one case runs per call. A matched selector never
     * reaches the final null test.
     */
    private fun dispatch(arg: Any?): Any? {
        when (selector) {
            0 -> {
                val context = arg as Context
                // The WebView is created from the context passed in, so arg must be a Context or
                // the cast throws.
                val webView = WebView(context)

                // The page is a fixed literal with inline styles and no script. Font and
                // line-height values here set the look of the text inside the WebView.
                val htmlData = """
<html>
<head>
<style>
@font-face {
font-family: 'CustomFont';
src: url('file:///android_asset/fonts/fedra_sans_book.ttf'); /* If you have a local font */
}

body {
font-family: 'CustomFont', sans-serif;
font-size: 16px;
line-height: 1.6; /* You can adjust this */
padding: 16px;
}
</style>
</head>
<body>
<p>Samplecorp built the Nyimbo za Kristo SDA Hymns App as a Freemium app. This SERVICE is provided by Samplecorp at no cost and is intended for use as is.</p>
<p>This page is used to inform visitors regarding our policies with the collection, use, and disclosure of Personal Information if anyone decided to use our Service.</p>
<p>If you choose to use our Service, then you agree to the collection and use of information in relation to this policy. The Personal Information that we collect is used for providing and improving the Service. We will not use or share your information with anyone except as described in this Privacy Policy.</p>
<p>The terms used in this Privacy Policy have the same meanings as in our Terms and Conditions, which are accessible at Only Believe unless otherwise defined in this Privacy Policy.</p>
<h3 id="information-collection-and-use">Information Collection and Use</h3>
<p>For a better experience, while using our Service, we may require you to provide us with certain personally identifiable information, including but not limited to Device ID. The information that we request will be retained by us and used as described in this privacy policy.</p>
<p>The app does use third-party services that may collect information used to identify you.</p>
<ul>
<li><a href="https://www.google.com/policies/privacy/">Google Play Services</a></li>
<li><a href="https://support.google.com/admob/answer/6128543?hl=en">AdMob</a></li>
<li><a href="https://onesignal.com/privacy_policy">One Signal</a></li>
<li><a href="https://www.applovin.com/privacy/">AppLovin</a></li>
</ul>
<p>Links to the privacy policy of third-party service providers used by the app</p>
<h3 id="log-data">Log Data</h3>
<p>We want to inform you that whenever you use our Service, in a case of an error in the app we collect data and information (through third-party products) on your phone called Log Data. This Log Data may include information such as your device Internet Protocol (“IP”) address, device name, operating system version, the configuration of the app when utilizing our Service, the time and date of your use of the Service, and other statistics.</p>
<h3 id="cookies">Cookies</h3>
<p>Cookies are files with a small amount of data that are commonly used as anonymous unique identifiers. These are sent to your browser from the websites that you visit and are stored on your device&#39;s internal memory.</p>
<p>This Service does not use these “cookies” explicitly. However, the app may use third-party code and libraries that use “cookies” to collect information and improve their services. You have the option to either accept or refuse these cookies and know when a cookie is being sent to your device. If you choose to refuse our cookies, you may not be able to use some portions of this Service.</p>
<h3 id="service-providers">Service Providers</h3>
<p>We may employ third-party companies and individuals due to the following reasons:</p>
<ul>
<li>To facilitate our Service;</li>
<li>To provide the Service on our behalf;</li>
<li>To perform Service-related services; or</li>
<li>To assist us in analyzing how our Service is used.</li>
</ul>
<p>We want to inform users of this Service that these third parties have access to their Personal Information. The reason is to perform the tasks assigned to them on our behalf. However, they are obligated not to disclose or use the information for any other purpose.</p>
<h3 id="security">Security</h3>
<p>We value your trust in providing us your Personal Information, thus we are striving to use commercially acceptable means of protecting it. But remember that no method of transmission over the internet, or method of electronic storage is 100% secure and reliable, and we cannot guarantee its absolute security.</p>
<h3 id="links-to-other-sites">Links to Other Sites</h3>
<p>This Service may contain links to other sites. If you click on a third-party link, you will be directed to that site. Note that these external sites are not operated by us. Therefore, we strongly advise you to review the Privacy Policy of these websites. We have no control over and assume no responsibility for the content, privacy policies, or practices of any third-party sites or services.</p>
<h3 id="children-s-privacy">Children&#39;s Privacy</h3>
<p>These Services do not address anyone under the age of 13. We do not knowingly collect personally identifiable information from children under 13 years of age. In the case we discover that a child under 13 has provided us with personal information, we immediately delete this from our servers. If you are a parent or guardian and you are aware that your child has provided us with personal information, please contact us so that we will be able to do the necessary actions.</p>
<h3 id="changes-to-this-privacy-policy">Changes to This Privacy Policy</h3>
<p>We may update our Privacy Policy from time to time. Thus, you are advised to review this page periodically for any changes. We will notify you of any changes by posting the new Privacy Policy on this page.</p>
<p>This policy is effective as of 2022-08-18</p>
<h3 id="contact-us">Contact Us</h3>
<p>If you have any questions or suggestions about our Privacy Policy, do not hesitate to contact us at privacy@samplecorp.example.</p>
<p>Link to web version <a href="https://policy.samplecorp.example/privacy-policy">Privacy Policy</a></p>
<p>This privacy policy page was created at <a href="https://privacypolicytemplate.net/">privacypolicytemplate.net</a> and modified/generated by <a href="https://app-privacy-policy-generator.nisrulz.com/">App Privacy Policy Generator</a></p>
</body>
</html>
"""

                // loadDataWithBaseURL gives the page the app's asset folder as its base. That lets
                // the font-face rule in the HTML resolve against the assets; plain loadData would
                // not give it that base.
                webView.loadDataWithBaseURL("file:///android_asset/", htmlData, "text/html", "UTF-8", null)
                // A TouchListener built with selector 0 handles touches on the WebView before it
                // is returned.
                webView.setOnTouchListener(TouchListener(0))

                // The same WebView is returned to the caller, which must host it in the view tree.
                return webView
            }
            1 -> {
                val s = arg as String
                // Only the first character changes. "abc" gives "Abc", and 'ß' becomes "SS", so
                // the result can be longer. An empty string is returned as it is, because s[0]
                // would throw.
                if (s.isNotEmpty()) {
                    return s[0].uppercase() + s.substring(1)
                }
                return s
            }
            2 -> {
                val context = arg as Context
                // Only one layer is removed. An Activity, which is a ContextWrapper, yields its
                // base context. A Context that is not a wrapper gives null.
                if (context is ContextWrapper) {
                    return context.baseContext
                }
                return null
            }
            3 -> {
                val context = arg as Context
                // Same behaviour as selector 2: one layer of ContextWrapper is peeled, otherwise
                // the result is null.
                if (context is ContextWrapper) {
                    return context.baseContext
                }
                return null
            }
            4 -> {
                // arg is ignored and a new empty NavControllerViewModel is built on each call.
                return NavControllerViewModel()
            }
            5 -> {
                // Moves one step up the graph. A root graph has no parent, so the result can be
                // null.
                return (arg as NavDestination).parent
            }
            6 -> {
                val destination = arg as NavDestination
                // Only a NavGraph has a start destination. For a plain destination the result is
                // null.
                if (destination is NavGraph) {
                    val startId = destination.startDestinationId
                    // findNode looks the start id up within this graph, so the result is the
                    // graph's start node rather than the graph itself.
                    return destination.findNode(startId)
                }
                return null
            }
            7 -> {
                // The SavedStateHandle comes from the CreationExtras passed in, so the view model
                // is tied to the owner that supplied those extras.
                return BackStackEntryIdViewModel(
                    (arg as CreationExtras).createSavedStateHandle()
                )
            }
            8 -> {
                arg as AnimatedContentTransitionScope<*>
                // Selectors 8 and 10 build the same tween(700) spec. Changing one
                // without the other makes the pair uneven. arg is only cast here, never read.
                return fadeIn(tween(700))
            }
            9 -> {
                // These casts still run before the loop. A target that is not a NavBackStackEntry,
                // or whose destination is not a ComposeNavigator.Destination, throws
                // ClassCastException. Otherwise the result is always null.
                val targetEntry = (arg as AnimatedContentTransitionScope<*>).targetState as NavBackStackEntry
                val destination = targetEntry.destination as ComposeNavigator.Destination
                // Walks the destination hierarchy without picking a transition
                for (parent in destination.hierarchy) {
                    when (parent) {
                        is ComposeNavigator.Destination -> continue
                        is ComposeNavGraphNavigator.ComposeNavGraph -> {}
                    }
                }
                return null
            }
            10 -> {
                arg as AnimatedContentTransitionScope<*>
                // This is the exit half of the pair kept in step with selector 8.
                return fadeOut(tween(700))
            }
            11 -> {
                // Returns the string id that identifies this back-stack entry.
                return (arg as NavBackStackEntry).id
            }
            12 -> {
                val argSerializers = arg as List<*>
                // Only the first serializer in the list is used for the element type. An empty
                // list makes first() throw NoSuchElementException.
                return SparseArraySerializer(argSerializers.first() as KSerializer<Any?>)
            }
            13 -> {
                // SupportSQLiteStatement.execute returns nothing, so this case yields Unit.
                return (arg as SupportSQLiteStatement).execute()
            }
        }

            // Reached for any selector outside 0 to 13. For example, selector 14 with a null arg
            // returns true and with any non-null arg returns false.
            return arg == null
        }
}
