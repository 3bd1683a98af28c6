/*
 * Gives Java callers plain-typed entry points into Compose. Colors travel as Long, Dp as Float,
 * and inline types such as TextUnit, FontStyle or TextAlign as Any?; each is turned back into its
 * Compose type before the material3 call. A null argument stands for the callee's default: a null
 * modifier becomes Modifier, a null style becomes LocalTextStyle.current, and a null or wrongly
 * typed TextUnit falls through its as? cast to TextUnit.Unspecified. Lambdas arrive untyped and
 * are cast to composable function types, which is why the whole file suppresses unchecked casts.
 * The ColorScheme getters give colors in the same Long form that these wrappers take.
 */
@file:Suppress("UNCHECKED_CAST")
@file:JvmName("ComposeCalls")

package app.compose.nav

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/*
 * Compose functions whose JVM names are mangled (Color, Dp and TextUnit parameters), for Java code.
 * Each keeps the parameter order, defaults and change flags of the function it calls; a color is
 * passed as its packed Long value and a Dp as its Float.
 */

/** material3 Text. overflow is TextOverflow's number: 2 Ellipsis, 3 Visible, anything else Clip. */
@Composable
fun TextCall(
    text: String,
    modifier: Modifier? = null,
    color: Long = Color.Unspecified.value.toLong(),
    fontSize: Any? = null,
    fontStyle: Any? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: Any? = null,
    textDecoration: TextDecoration? = null,
    textAlign: Any? = null,
    lineHeight: Any? = null,
    overflow: Int = 1,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: Any? = null,
    style: TextStyle? = null,
) = Text(
    text, modifier ?: Modifier, Color(color.toULong()), fontSize as? TextUnit ?: TextUnit.Unspecified,
    fontStyle as? FontStyle, fontWeight, fontFamily, letterSpacing as? TextUnit ?: TextUnit.Unspecified,
    textDecoration, textAlign as? TextAlign, lineHeight as? TextUnit ?: TextUnit.Unspecified,
    when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
    softWrap, maxLines, minLines, onTextLayout as? (TextLayoutResult) -> Unit, style ?: LocalTextStyle.current
)

/** material3 Icon drawing a painter. */
@Composable
fun IconCall(painter: Painter, contentDescription: String?, modifier: Modifier? = null, tint: Long = LocalContentColor.current.value.toLong()) =
    Icon(painter, contentDescription, modifier ?: Modifier, Color(tint.toULong()))

/**
 * material3 TopAppBar. title and navigationIcon are composable lambdas of (Composer, Int), actions
 * a ComposableLambda called with (RowScope, Composer, Int). The single-row bar has no collapsed height, so collapsedHeight
 * is not read.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBarCall(
    title: Any,
    modifier: Modifier? = null,
    navigationIcon: Any? = null,
    actions: Any? = null,
    expandedHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value,
    collapsedHeight: Float = 0f,
    windowInsets: WindowInsets? = null,
    colors: TopAppBarColors? = null,
    scrollBehavior: TopAppBarScrollBehavior? = null,
) = TopAppBar(
    title as @Composable () -> Unit, modifier ?: Modifier, navigationIcon as? @Composable () -> Unit ?: {},
    { (actions as ComposableLambda?)?.invoke(this, currentComposer, 0) }, expandedHeight.dp, windowInsets ?: TopAppBarDefaults.windowInsets,
    colors ?: TopAppBarDefaults.topAppBarColors(), scrollBehavior
)

/** TopAppBarColors.copy of its first two colors: bit 0 of defaults keeps the container color, bit 1 the scrolled one. */
@OptIn(ExperimentalMaterial3Api::class)
fun copyTopAppBarColors(colors: TopAppBarColors, containerColor: Long, scrolledContainerColor: Long, defaults: Int) = colors.copy(
    containerColor = if (defaults and 1 != 0) Color.Unspecified else Color(containerColor.toULong()),
    scrolledContainerColor = if (defaults and 2 != 0) Color.Unspecified else Color(scrolledContainerColor.toULong())
)

/**
 * Color.value is a ULong. toLong keeps the same 64 bits, so a color whose top bit is set comes out
 * as a negative Long. Color(x.toULong()) in the wrappers rebuilds exactly the same color from it.
 */
fun onSecondaryContainer(scheme: ColorScheme) = scheme.onSecondaryContainer.value.toLong()

/**
 * onSurface in the same Long form, ready to pass from Java as TextCall's color or IconCall's tint,
 * since Java has no ULong to hold Color.value.
 */
fun onSurface(scheme: ColorScheme) = scheme.onSurface.value.toLong()

/**
 * onSurfaceVariant in the packed form. Reading the scheme here needs no Composer, so Java can call
 * it anywhere it already holds a ColorScheme.
 */
fun onSurfaceVariant(scheme: ColorScheme) = scheme.onSurfaceVariant.value.toLong()

/**
 * surfaceContainer as a Long, suited to copyTopAppBarColors. There, defaults 0 applies both given
 * colors, and 1 keeps the container color and applies only the scrolled one.
 */
fun surfaceContainer(scheme: ColorScheme) = scheme.surfaceContainer.value.toLong()

/** Modifier.padding(all) with the Dp given as a Float. */
fun paddingAll(modifier: Modifier, all: Float) = modifier.padding(all.dp)

/**
 * Surface(modifier) around content, a composable lambda of (Composer, Int). Code that holds a
 * Composer runs it as a ComposableLambda with (modifier, content, composer, changed).
 */
val surfaceCall: @Composable (Modifier, Any) -> Unit = { modifier, content ->
    Surface(modifier, content = content as @Composable () -> Unit)
}

/** Modifier.padding(horizontal, vertical) with the Dps given as Floats. */
fun paddingSymmetric(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)

/** material3 Text at the given sizes; Java passes each TextUnit as its packed Long (TextUnitKt.getSp). */
@Composable
@JvmName("SizedTextCall")
fun SizedTextCall(
    text: String, modifier: Modifier, color: Long, fontSize: TextUnit, fontWeight: FontWeight?,
    letterSpacing: TextUnit, lineHeight: TextUnit, style: TextStyle
) = Text(
    text, modifier, Color(color.toULong()), fontSize, fontWeight = fontWeight, letterSpacing = letterSpacing,
    lineHeight = lineHeight, style = style
)

/** Runs content in this Composer, for Kotlin code that holds a Composer but is not composable itself. */
fun Composer.emit(content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(this, 0)
}

/** This composable lambda as the slot type a caller takes; a ComposableLambda serves every arity. */
fun <T> ComposableLambda.slot(): T = this as T
