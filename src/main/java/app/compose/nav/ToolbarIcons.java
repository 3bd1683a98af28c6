/*
 * One Function2 class serves eleven stateless composable bodies, selected by index in a switch.
 * They are a privacy_policy text, a search placeholder text, an AndroidView host, and back, menu,
 * search, clear and font-size icons. Each static instance fixes one index, so ComposableLambdaImpl
 * wrappers such as those in AppComposables and ComposeLambdas can share it. Every branch first
 * checks the skip flags and otherwise emits exactly one element.
 */
package app.compose.nav;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Unit;
import tenzizarohoni.vastlabs.com.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToolbarIcons implements Function2 {
    /**
     * Index 0 shows the privacy_policy string resource as text tinted onSecondaryContainer.
     */
    public static final ToolbarIcons titleText = new ToolbarIcons(0);
    public static final ToolbarIcons backIcon = new ToolbarIcons(1);
    public static final ToolbarIcons plainBackIcon = new ToolbarIcons(2);
    /**
     * Index 3 hosts a classic Android view whose factory is a remembered SwitchLambda.
     */
    public static final ToolbarIcons androidViewHost = new ToolbarIcons(3);
    /**
     * Index 4 draws the menu icon tinted onSurface rather than onSecondaryContainer.
     */
    public static final ToolbarIcons menuIcon = new ToolbarIcons(4);
    /**
     * Index 5 shows fixed English placeholder text in body-medium style.
     */
    public static final ToolbarIcons searchPlaceholder = new ToolbarIcons(5);
    public static final ToolbarIcons searchIcon = new ToolbarIcons(6);
    public static final ToolbarIcons clearIcon = new ToolbarIcons(7);
    /**
     * Index 8 draws exactly what index 1 draws.
     */
    public static final ToolbarIcons backIconTinted = new ToolbarIcons(8);
    /**
     * Indices 9 and 10 differ only in their drawable and content description.
     */
    public static final ToolbarIcons decreaseFontIcon = new ToolbarIcons(9);
    public static final ToolbarIcons increaseFontIcon = new ToolbarIcons(10);

    /**
     * Branch selector. Values 0 to 9 hit their own cases, and any other value, including 10 or a
     * negative, falls to the increase-font icon.
     */
    public final int index;

    public ToolbarIcons(int index) {
        this.index = index;
    }

    /**
     * Every case skips emission when the low two bits of b equal 2 and c.getSkipping() is true;
     * otherwise it draws its content.
     */
    @Override
    public final Object invoke(Object a, Object b) {
        Composer c = (Composer) a;
        // Compose changed flags; only the low two bits are inspected here.
        int changed = ((Number) b).intValue();
        switch (index) {
            case 0:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Resolved through the composer, so the text follows the device's current
                    // language.
                    String str = StringResources_androidKt.stringResource(R.string.privacy_policy, c, 0);
                    ComposeCalls.TextCall(str, null, ComposeCalls.onSecondaryContainer(MaterialTheme.INSTANCE.getColorScheme(c, 6)), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, c, 0, 0, 131066);
                }
                break;
            // backIcon and backIconTinted draw the same icon with the same theme tint.
            // plainBackIcon uses the same drawable but passes 0L as its tint.
            case 1:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    ComposeCalls.IconCall(PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back, c, 0), "Back", null, ComposeCalls.onSecondaryContainer(MaterialTheme.INSTANCE.getColorScheme(c, 6)), c, 48, 4);
                }
                break;
            case 2:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    ComposeCalls.IconCall(PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back, c, 0), "Back", null, 0L, c, 48, 12);
                }
                break;
            case 3:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Remember the view factory across recompositions.
                    c.startReplaceGroup(1680830063);
                    Object remembered = c.rememberedValue();
                    if (remembered == Composer.Companion.getEmpty()) {
                        // Built only on the pass where the stored value equals
                        // Composer.Companion.getEmpty(). Later passes hand AndroidView the stored
                        // SwitchLambda.
                        remembered = new SwitchLambda(0);
                        c.updateRememberedValue(remembered);
                    }
                    // The cast holds because this replace group only ever stores a SwitchLambda.
                    Function1 block = (Function1) remembered;
                    // Balances startReplaceGroup on both paths, whether the factory was just
                    // created or read back.
                    c.endReplaceGroup();
                    // Only the factory is passed; the other two parameters are left null.
                    AndroidView_androidKt.AndroidView(block, null, null, c, 6, 6);
                }
                break;
            case 4:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The tint is read from the current color scheme on each composition, so a
                    // theme switch recolors the icon.
                    long tint = ComposeCalls.onSurface(MaterialTheme.INSTANCE.getColorScheme(c, 6));
                    ComposeCalls.IconCall(PainterResources_androidKt.painterResource(R.drawable.ic_menu, c, 0), "Menu", null, tint, c, 48, 4);
                }
                break;
            case 5:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The placeholder is a literal rather than a string resource, so it does not
                    // change with the device language.
                    ComposeCalls.TextCall("Search songs......", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, MaterialTheme.INSTANCE.getTypography(c, 6).getBodyMedium(), c, 6, 0, 65534);
                }
                break;
            case 6:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // The search and clear icons pass 0L as tint, while the back and font icons
                    // pass onSecondaryContainer.
                    ComposeCalls.IconCall(PainterResources_androidKt.painterResource(R.drawable.ic_search, c, 0), "Search Icon", null, 0L, c, 48, 12);
                }
                break;
            // searchIcon and clearIcon share the description "Search Icon" but draw different
            // drawables.
            case 7:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // Same as index 6 apart from the ic_search_alt drawable.
                    ComposeCalls.IconCall(PainterResources_androidKt.painterResource(R.drawable.ic_search_alt, c, 0), "Search Icon", null, 0L, c, 48, 12);
                }
                break;
            case 8:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    ComposeCalls.IconCall(PainterResources_androidKt.painterResource(R.drawable.ic_arrow_back, c, 0), "Back", null, ComposeCalls.onSecondaryContainer(MaterialTheme.INSTANCE.getColorScheme(c, 6)), c, 48, 4);
                }
                break;
            case 9:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    // These font icons only draw; this class does no click handling.
                    ComposeCalls.IconCall(PainterResources_androidKt.painterResource(R.drawable.ic_text_decrease, c, 0), "Decrease font size", null, ComposeCalls.onSecondaryContainer(MaterialTheme.INSTANCE.getColorScheme(c, 6)), c, 48, 4);
                }
                break;
            default:
                if ((changed & 3) == 2 && c.getSkipping()) {
                    c.skipToGroupEnd();
                } else {
                    ComposeCalls.IconCall(PainterResources_androidKt.painterResource(R.drawable.ic_text_increase, c, 0), "Increase font size", null, ComposeCalls.onSecondaryContainer(MaterialTheme.INSTANCE.getColorScheme(c, 6)), c, 48, 4);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
