/*
 * Native graphics mode makes drawing the decor view onto a Canvas produce real pixels. The Compose
 * root is found by a depth-first view search, and its unmerged semantics tree is flattened to text
 * in preorder, parent before children.
 */
package tenzizarohoni.vastlabs.com

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * Starts the app in Robolectric, prints the text on its screen and writes target/screen.png.
 * Not part of the test run: `mvn test -Dtest=Launch` starts it (see the README).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    private fun find(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    private fun texts(n: SemanticsNode): List<String> =
        (n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) + n.children.flatMap { texts(it) }

    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the posted main-thread work once, so the first screen has been composed before it
        // is read.
        ShadowLooper.idleMainLooper()
        val root = activity.window.decorView
        println("SCREEN TEXT:\n" + texts(find(root)!!.semanticsOwner.unmergedRootSemanticsNode).joinToString("\n"))
        // Uses the decor view's laid-out size; Bitmap.createBitmap throws if either side is zero.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist; PNG is lossless, so the quality of 100 has no effect.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }
}
