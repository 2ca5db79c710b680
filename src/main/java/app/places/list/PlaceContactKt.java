/*
 * Renders a place's contact block. PlaceContact draws nothing for a null contact. Otherwise it
 * draws a divider, a localized header and a spacer, then an underlined link for the email and
 * another for the phone, each only when that field is present. Clicking a link sends the email
 * address or phone number to that field's own onClick callback through a remembered handler, which
 * is rebuilt when the contact changes. TextLink draws each link as an underlined annotated string
 * with a clickable modifier, a remembered interaction source and a ripple.
 */
package app.places.list;

import androidx.compose.foundation.IndicationNodeFactory;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import app.theme3.AppSpacing;
import app.theme3.AppTextStyles;
import app.ui.component.TextDetailsHeaderKt;
import compose.bridge.JavaCompose;
import gov.fendabex.mobileapp.R;
import gov.fendabex.mobileapp.ui.park.bottomnavigation.home.places.entity.ui.Place;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Holds the contact composables as static methods; the class has no instance members.
 */
public abstract class PlaceContactKt {

    /**
     * In i, bit 0 forces execution, bits 1–2 carry the contact's change state and bits 4–5 the
     * modifier's. In i2, the value 2 means the modifier was left out and Modifier.Companion is
     * used.
     */
    public static final void PlaceContact(
            Place.Contact contact,
            Modifier modifier,
            Composer composer,
            int i,
            int i2) {
        int i3;
        Modifier modifier2;
        ScopeUpdateScope updateScope;
        Composer endRenderGroup2;
        Object dispatcher;

        Object value3;
        Object value4;
        Composer startRestartGroup = composer.startRestartGroup(-870903432);

        // When the caller left the contact's bits at zero, it is compared with changed (equality):
        // 4 marks different and 2 marks same.
        if ((i & 6) == 0) {
            i3 = i | (startRestartGroup.changed(contact) ? 4 : 2);
        } else {
            i3 = i;
        }

        int i4 = i2 & 2;
        if (i4 != 0) {
            i3 |= 48;
            modifier2 = modifier;
        } else if ((i & 48) == 0) {
            modifier2 = modifier;
            i3 |= startRestartGroup.changed(modifier2) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }

        // The skip test matches AmenityItem. Example: a changed contact (4) with an omitted
        // modifier (48) gives 52, and 52 & 19 = 16, not 18, so the body runs.
        boolean shouldExecute = startRestartGroup.shouldExecute((i3 & 19) != 18, i3 & 1);

        if (shouldExecute != false) {
            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -870903432,
                        i3,
                        -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation."
                                + "home.places.ui.component.list.PlaceContact (PlaceContact.kt:32)");
            }

            // A null contact emits nothing. The trace and restart group are closed before
            // returning, and the restart lambda keeps the defaulted modifier.
            if (contact == null) {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
                updateScope = startRestartGroup.endRestartGroup();
                if (updateScope != null) {
                    final Modifier emptyModifier = modifier2;
                    updateScope.updateScope(new Function2() {
                        @Override
                        public final Object invoke(Object given0, Object given1) {
                            return PlaceContactScoped(
                                    contact,
                                    emptyModifier,
                                    i,
                                    i2,
                                    (Composer) given0,
                                    ((Number) given1).intValue());
                        }
                    });
                }
                return;
            }

            JavaCompose.horizontalDivider(
                    JavaCompose.outlineVariant(MaterialTheme.INSTANCE.getColorScheme(
                            startRestartGroup,
                            MaterialTheme.$stable)),
                    startRestartGroup,
                    0);

            // The caller's modifier, or the default, fills the width and is padded with the
            // default spacing and 19 dp.
            Modifier modifier4 =
                    JavaCompose.padding(
                            JavaCompose.padding(
                                    JavaCompose.fillMaxWidth(
                                            modifier2),
                                    JavaCompose.dp(AppSpacing.INSTANCE.getDefaultSpacing()),
                                    JavaCompose.dp(0.0f)),
                            JavaCompose.dp(0.0f),
                            JavaCompose.dp(19));

            // Column node setup: the node is started before the updater writes, and endNode comes
            // only after the header, spacer and links are emitted as its children.
            MeasurePolicy columnMeasurePolicy =
                    ColumnKt.columnMeasurePolicy(
                            Arrangement.INSTANCE.getTop(),
                            Alignment.Companion.getStart(),
                            startRestartGroup,
                            0);

            int reusableHash = Long.hashCode(
                    ComposablesKt.getCurrentCompositeKeyHashCode(
                            startRestartGroup,
                            0));

            CompositionLocalMap localMap = startRestartGroup.getCurrentCompositionLocalMap();

            Modifier modifier5 = ComposedModifierKt.materializeModifier(startRestartGroup, modifier4);

            ComposeUiNode.Companion node = ComposeUiNode.Companion;

            Function0 factory = node.getConstructor();

            if (startRestartGroup.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }

            startRestartGroup.startReusableNode();

            if (startRestartGroup.getInserting()) {
                startRestartGroup.createNode(factory);
            } else {
                startRestartGroup.useNode();
            }

            Composer composer3 = JavaCompose.updater(startRestartGroup);

            JavaCompose.updaterSet(
                    composer3,
                    columnMeasurePolicy,
                    node.getSetMeasurePolicy());
            JavaCompose.updaterSet(
                    composer3,
                    localMap,
                    node.getSetResolvedCompositionLocals());
            JavaCompose.updaterSet(
                    composer3,
                    Integer.valueOf(reusableHash),
                    node.getSetCompositeKeyHash());
            JavaCompose.updaterReconcile(
                    composer3,
                    node.getApplyOnDeactivatedNodeAssertion());
            JavaCompose.updaterSet(
                    composer3,
                    modifier5,
                    node.getSetModifier());

            ColumnScopeInstance column = ColumnScopeInstance.INSTANCE;

            String title =
                    StringResources_androidKt.stringResource(
                            R.string.placeDetails_contact,
                            startRestartGroup,
                            6);

            TextDetailsHeaderKt.TextDetailsHeader(
                    title,
                    null,
                    startRestartGroup,
                    0,
                    2);

            Modifier modifier6 =
                    JavaCompose.padding(
                            Modifier.Companion,
                            JavaCompose.dp(0.0f),
                            JavaCompose.dp(8),
                            JavaCompose.dp(0.0f),
                            JavaCompose.dp(0.0f));

            // Puts an 8 dp spacer between the header and the links; 6 is this call's change mask.
            SpacerKt.Spacer(modifier6, startRestartGroup, 6);

            // Each present field gets its own replace-group key.
            if (contact.getEmail() != null) {
                startRestartGroup.startReplaceGroup(389385722);

                String address =
                        contact.getEmail().getAddress();

                // Whether the contact argument changed since the last composition.
                boolean isRelevant =
                        (i3 & 14) == 4;

                // The handler captures the contact, so it is rebuilt when the contact changed;
                // reusing the old one would send the previous address.
                Object retainedValue = startRestartGroup.rememberedValue();
                if ((isRelevant |
                        (retainedValue == Composer.Companion.getEmpty()))
                        != false) {
                    final Function0 clickHandler =
                            new Function0() {
                                @Override
                                public final Object invoke() {
                                    return dispatchEmailClick(contact);
                                }
                            };
                    startRestartGroup.updateRememberedValue(clickHandler);
                    dispatcher = clickHandler;
                } else {
                    dispatcher = retainedValue;
                }

                // Calls TextLink with i2 = 1, so its modifier defaults to Modifier.Companion;
                // change mask 0 leaves TextLink to compare each argument itself.
                PlaceContactKt.TextLink(
                        null,
                        address,
                        (Function0) dispatcher,
                        startRestartGroup,
                        0,
                        1);

                startRestartGroup.endReplaceGroup();

            } else {
                // An empty group stands in for an absent email, so a group exists at this position
                // either way; the absent phone case uses the same key.
                startRestartGroup.startReplaceGroup(387512640);
                startRestartGroup.endReplaceGroup();
            }

            if (contact.getPhone() != null) {
                startRestartGroup.startReplaceGroup(389617726);

                Place.Contact resolvedContact3 =
                        contact;

                // The number and extension are joined with no separator: number "123" and
                // extension "45" show as "12345". Only the number is passed to onClick.
                value3 = new StringBuilder().append(
                                resolvedContact3.getPhone().getNumber())
                        .append(contact.getPhone().getExtensionNumber())
                        .toString();

                boolean isChanged2 =
                        (i3 & 14) == 4;
                value4 = startRestartGroup.rememberedValue();

                // The phone handler is rebuilt under the same rule as the email one.
                if (isChanged2 || (value4 == Composer.Companion.getEmpty())) {
                    Function0 clickHandler =
                            new Function0() {
                                @Override
                                public final Object invoke() {
                                    return dispatchPhoneClick(contact);
                                }
                            };
                    startRestartGroup.updateRememberedValue(clickHandler);
                    value4 = clickHandler;
                }

                PlaceContactKt.TextLink(
                        null,
                        (String) value3,
                        (Function0) value4,
                        startRestartGroup,
                        0,
                        1);

                startRestartGroup.endReplaceGroup();
            } else {
                startRestartGroup.startReplaceGroup(387512640);

                endRenderGroup2 = startRestartGroup;
                endRenderGroup2.endReplaceGroup();
            }

            // Both branches meet here; endNode closes the column that holds the header, spacer and
            // links.
            endRenderGroup2 = startRestartGroup;

            endRenderGroup2.endNode();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // On a skip, the previous output stays and the composer jumps past this group.
            startRestartGroup.skipToGroupEnd();
            endRenderGroup2 = startRestartGroup;
        }

        // Every path except the null-contact return reaches this close of the restart group.
        updateScope = endRenderGroup2.endRestartGroup();

        if (updateScope == null) {
            return;
        }

        final Modifier block = modifier2;

        updateScope.updateScope(new Function2() {
            @Override
            public final Object invoke(Object given0, Object given1) {
                return PlaceContactRetained(
                        contact,
                        block,
                        i,
                        i2,
                        (Composer) given0,
                        ((Number) given1).intValue());
            }
        });
    }

    /**
     * Restart entry used after the null-contact return. It calls PlaceContact again with bit 0
     * forced; i3 is not read.
     */
    private static final Unit PlaceContactScoped(Place.Contact contact, Modifier modifier, int i, int i2, Composer composer, int i3) {
        PlaceContact(
                contact,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i | 1),
                i2);

        return Unit.INSTANCE;
    }

    /**
     * Reads the email from the captured contact when the click happens and passes its address to
     * the email's own callback.
     */
    private static final Unit dispatchEmailClick(Place.Contact contact) {
        contact.getEmail().getOnClick().invoke(contact.getEmail().getAddress());
        return Unit.INSTANCE;
    }

    /**
     * Passes only the number to the phone's callback; the displayed extension is not included.
     */
    private static final Unit dispatchPhoneClick(Place.Contact contact) {
        contact.getPhone().getOnClick().invoke(contact.getPhone().getNumber());
        return Unit.INSTANCE;
    }

    /**
     * Restart entry for the skip and normal paths, with bit 0 forced.
     */
    private static final Unit PlaceContactRetained(Place.Contact contact, Modifier modifier, int i, int i2, Composer composer, int i3) {
        PlaceContact(
                contact,
                modifier,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i | 1),
                i2);

        return Unit.INSTANCE;
    }

    /**
     * Draws value as underlined text in the primary color that calls onClick when tapped. Change
     * bits are modifier 1–2, value 4–5 and onClick 7–8; in i2, bit 1 means the modifier was left
     * out.
     */
    private static final void TextLink(
            final Modifier modifier,
            final String value,
            final Function0 onClick,
            Composer composer,
            final int i,
            final int i2) {
        int i3;
        Modifier modifier2;

        Composer startRestartGroup = composer.startRestartGroup(-1292221731);

        int i4 = i2 & 1;

        if (i4 != 0) {
            // An omitted modifier is marked 6 so it is not compared, and Modifier.Companion
            // replaces it when the body runs.
            i3 = i | 6;
            modifier2 = modifier;

        } else {

            int i5 = i;
            if ((i5 & 6) == 0) {
                i5 |= startRestartGroup.changed(modifier) ? 4 : 2;
            }

            modifier2 = modifier;
            i3 = i5;
        }

        if ((i & 48) == 0) {
            i3 |= startRestartGroup.changed(value) ? 32 : 16;
        }

        if ((i & 384) == 0) {
            // onClick is compared by instance, so a different lambda object counts as a change.
            i3 |= startRestartGroup.changedInstance(onClick) ? 256 : 128;
        }

        // 147 covers bit 0 and the low bit of each parameter, and 146 means all three report
        // "same". Example: 2 + 16 + 128 = 146 with bit 0 clear, so it skips.
        boolean shouldExecute =
                startRestartGroup.shouldExecute((i3 & 147) != 146, i3 & 1);

        if (shouldExecute == false) {
            startRestartGroup.skipToGroupEnd();
        } else {

            if (i4 != 0) {
                modifier2 = Modifier.Companion;
            }

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -1292221731,
                        i3,
                        -1,
                        "gov.fendabex.mobileapp.ui.park.bottomnavigation."
                                + "home.places.ui.component.list.TextLink (PlaceContact.kt:71)");
            }

            AnnotatedString.Builder builder = new AnnotatedString.Builder(16);

            // The underline style is pushed before the value is appended and popped in finally, so
            // the span is always closed and covers exactly the value.
            int pushedStyle = builder.pushStyle(JavaCompose.underlineSpanStyle());

            try {
                builder.append(value);
                Unit unit = Unit.INSTANCE;
            } finally {
                builder.pop(pushedStyle);
            }

            AnnotatedString annotatedString = builder.toAnnotatedString();

            TextStyle textStyle =
                    AppTextStyles.INSTANCE.getLabelLargeAlt();

            long color = JavaCompose.primary(MaterialTheme.INSTANCE.getColorScheme(
                    startRestartGroup,
                    MaterialTheme.$stable));

            // The modifier, or the default, gets 8 dp in the second of padding's four positions.
            Modifier padded = JavaCompose.padding(
                    modifier2,
                    JavaCompose.dp(0.0f),
                    JavaCompose.dp(8),
                    JavaCompose.dp(0.0f),
                    JavaCompose.dp(0.0f));

            // The clickable setup sits in its own replace group, which gives the remembered
            // interaction source a fixed slot.
            startRestartGroup.startReplaceGroup(-1996852997);

            Modifier.Companion companion = Modifier.Companion;

            IndicationNodeFactory indication = JavaCompose.ripple(
                    true);

            Object retainedValue = startRestartGroup.rememberedValue();

            // The interaction source is created once and then reused, so press state carries
            // across recompositions.
            if (retainedValue == Composer.Companion.getEmpty()) {
                retainedValue = InteractionSourceKt.MutableInteractionSource();
                startRestartGroup.updateRememberedValue(retainedValue);
            }

            // The wrapper is created on each composition; it calls onClick and returns Unit.
            final Function0 function0 = new Function0() {
                @Override
                public final Object invoke() {
                    onClick.invoke();
                    return Unit.INSTANCE;
                }
            };

            Modifier clickable = JavaCompose.clickable(
                    companion,
                    (MutableInteractionSource) retainedValue,
                    indication,
                    function0);

            startRestartGroup.endReplaceGroup();

            // Padding comes before clickable in the chain, so the clickable area is the text
            // inside the padding, not the padding itself.
            Modifier fullModifier =
                    padded.then(clickable);

            // Draws the annotated string start-aligned in the labelLargeAlt style.
            JavaCompose.annotatedText(
                    annotatedString,
                    fullModifier,
                    color,
                    JavaCompose.textAlignStart(),
                    textStyle,
                    startRestartGroup,
                    0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }

        ScopeUpdateScope updateScope =
                startRestartGroup.endRestartGroup();

        if (updateScope != null) {
            // The restart lambda captures the modifier after defaulting, while i2 is passed on
            // unchanged.
            final Modifier modifiedModifier = modifier2;

            updateScope.updateScope(
                    new Function2() {
                        @Override
                        public final Object invoke(
                                Object object,
                                Object object2) {
                            return PlaceContactKt.TextLinkScoped(
                                    modifiedModifier,
                                    value,
                                    onClick,
                                    i,
                                    i2,
                                    (Composer) object,
                                    ((Number) object2).intValue()
                            );
                        }
                    });
        }
    }

    /**
     * Restart entry for TextLink. It calls TextLink again with the original arguments and bit 0
     * forced; i3 is not read.
     */
    private static final Unit TextLinkScoped(Modifier modifier, String str, Function0 function0, int i, int i2, Composer composer, int i3) {
        PlaceContactKt.TextLink(
                modifier,
                str,
                function0,
                composer,
                RecomposeScopeImplKt.updateChangedFlags(i | 1),
                i2);

        return Unit.INSTANCE;
    }

}
