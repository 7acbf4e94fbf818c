/*
 * Collects shared singletons, attribute-id arrays and small helpers for view code behind one class
 * that also acts as a view interceptor, a release callback and an extractors factory. The class
 * has no instance fields: all state is static, so the two static instances and any newly built one
 * behave the same and share one reflection cache. extract hands back the array built by
 * createExtractors, and release forwards to the object's own release(). setViewVisibility looks up
 * View's flags field the first time it is called, caches it in the two static fields, then
 * rewrites only the visibility bits of a given view on each call. The int arrays list attribute
 * resource ids from the platform and the app's R class, and the clamp helpers bound a number to a
 * range.
 */
package ui.compat;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import interceptor.ViewInterceptor;
import media.ArrayPool;
import media.Extractor;
import media.ExtractorFirst;
import media.ExtractorSecond;
import media.ExtractorThird;
import media.ExtractorsFactory;
import media.PoolHolder;
import media.Releasable;
import media.ReleaseCallback;
import media.SparseHelper;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Implements three interfaces at once, so a single instance can be passed wherever any of
 * ViewInterceptor, ReleaseCallback or ExtractorsFactory is expected. The static fields are built
 * when the class is first initialized, before any method here runs.
 */
public class ViewUtilsBase implements ViewInterceptor, ReleaseCallback, ExtractorsFactory {
    /**
     * Since the class has no instance fields, this instance and compatInstance are distinct
     * objects with the same behaviour. Code that compares them by reference will still see two
     * different objects.
     */
    public static final ViewUtilsBase defaultInstance = new ViewUtilsBase();

    /**
     * Built once at class initialization and shared by every caller through static access. The
     * reference is final, so it can't be replaced, but whatever state the helper holds is shared
     * by all users.
     */
    public static final SparseHelper helperInstance = new SparseHelper();

    /**
     * A second instance of this class, separate from defaultInstance by identity only. Any cached
     * state it uses, such as the flags field for setViewVisibility, lives in static fields and is
     * shared with defaultInstance.
     */
    public static final ViewUtilsBase compatInstance = new ViewUtilsBase();

    /**
     * Shared pool created once with constructor argument 2. The final modifier fixes only the
     * reference, not what the pool holds.
     */
    public static final ArrayPool pooledHelper = new ArrayPool(2);

    /**
     * Shared holder created once with constructor argument 0 and reachable from anywhere through
     * this static field.
     */
    public static final PoolHolder pool = new PoolHolder(0);


    /**
     * Ordered attribute ids for scroll layout settings: effect, flags, then interpolator. As with
     * every array below, the array is final but its elements are not, so writing to an element
     * changes it for every reader. Any code that reads values by position depends on this order,
     * and reordering the ids shifts the index of each value.
     */
    public static final int[] scrollLayoutAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.layout_scrollEffect, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.layout_scrollFlags, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.layout_scrollInterpolator
    };

    // get R.styleable.BottomSheetBehavior_Layout attrs
    public static final int[] bottomSheetAttrs = {
            android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.backgroundTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_draggable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_expandedOffset, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_fitToContents, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_halfExpandedRatio, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_hideable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_peekHeight, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_saveFlags, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_skipCollapsed, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.gestureInsetBottomIgnored, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.marginLeftSystemWindowInsets, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.marginRightSystemWindowInsets, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.marginTopSystemWindowInsets, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.paddingBottomSystemWindowInsets, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.paddingLeftSystemWindowInsets, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.paddingRightSystemWindowInsets, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.paddingTopSystemWindowInsets, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.shapeAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.shapeAppearanceOverlay
    };

    // get R.styleable.Chip attrs
    public static final int[] chipAttrs = {
            android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.checkedIcon, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.checkedIconEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.checkedIconTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.checkedIconVisible, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipBackgroundColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipCornerRadius, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipEndPadding, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipIcon, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipIconEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipIconSize, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipIconTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipIconVisible, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipMinHeight, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipMinTouchTargetSize, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipStartPadding, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipStrokeColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipStrokeWidth, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipSurfaceColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.closeIcon, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.closeIconEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.closeIconEndPadding, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.closeIconSize, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.closeIconStartPadding, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.closeIconTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.closeIconVisible, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.ensureMinTouchTargetSize, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.hideMotionSpec, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.iconEndPadding, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.iconStartPadding, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.rippleColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.shapeAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.shapeAppearanceOverlay, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.showMotionSpec, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.textEndPadding, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.textStartPadding
    };

    /**
     * Seven ids for a chip group. selectionRequired and singleSelection also appear in
     * toggleButtonGroupAttrs, but at different indices, so an index that is valid for one array
     * must not be reused for the other.
     */
    public static final int[] chipGroupAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.checkedChip, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipSpacing, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipSpacingHorizontal, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.chipSpacingVertical, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.selectionRequired, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.singleLine, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.singleSelection
    };

    /**
     * Two ids: the background colour sits at index 0 and the number text colour at index 1.
     */
    public static final int[] clockFaceAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.clockFaceBackgroundColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.clockNumberTextColor
    };

    /**
     * Three ids. materialCircleRadius at index 1 is the same id that makes up the whole of
     * materialCircleAttrs, where it sits at index 0.
     */
    public static final int[] clockHandAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.clockHandColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.materialCircleRadius, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.selectorSize
    };

    /**
     * Two ids with behavior_autoHide at index 0. This makes it line up with autoHideAttrs, which
     * holds only that id, so index 0 means the same attribute in both arrays.
     */
    public static final int[] extendedFabAttrs = {com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_autoHide, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_autoShrink};
    /**
     * A one-element array holding just behavior_autoHide, for callers that need the hide flag
     * without the shrink flag.
     */
    public static final int[] autoHideAttrs = {com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_autoHide};

    /**
     * Two spacing ids: item spacing at index 0 and line spacing at index 1.
     */
    public static final int[] flowLayoutAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.itemSpacing, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.lineSpacing
    };

    /**
     * The two platform foreground ids come first, followed by the app's own flag that controls
     * whether the foreground is drawn inside the padding.
     */
    public static final int[] foregroundAttrs = {
            android.R.attr.foreground, android.R.attr.foregroundGravity, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.foregroundInsidePadding
    };

    /**
     * The platform inputType sits at index 0, ahead of the two app-defined ids for the item layout
     * and the items themselves.
     */
    public static final int[] simpleSpinnerAttrs = {
            android.R.attr.inputType, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.simpleItemLayout, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.simpleItems
    };

    // get R.styleable.MaterialButton attrs
    public static final int[] materialButtonAttrs = {
            android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.backgroundTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.backgroundTintMode, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerRadius, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.elevation, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.icon, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.iconGravity, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.iconPadding, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.iconSize, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.iconTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.iconTintMode, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.rippleColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.shapeAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.shapeAppearanceOverlay, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.strokeColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.strokeWidth
    };

    /**
     * Three ids: checkedButton, then the same two selection ids used at the end of chipGroupAttrs.
     * The indices differ between the two arrays, at 1 and 2 here against 4 and 6 there.
     */
    public static final int[] toggleButtonGroupAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.checkedButton, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.selectionRequired, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.singleSelection
    };

    // get R.styleable.MaterialCalendar attrs
    public static final int[] datePickerAttrs = {
            android.R.attr.windowFullscreen, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.dayInvalidStyle, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.daySelectedStyle, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.dayStyle, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.dayTodayStyle, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.nestedScrollable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.rangeFillColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.yearSelectedStyle, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.yearStyle, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.yearTodayStyle
    };

    /**
     * Four platform inset ids at indices 0 to 3, followed by six app ids for the fill, shape,
     * stroke and text of each item.
     */
    public static final int[] menuItemAttrs = {
            android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.itemFillColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.itemShapeAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.itemShapeAppearanceOverlay, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.itemStrokeColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.itemStrokeWidth, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.itemTextColor
    };

    /**
     * Three app ids, with buttonTint at index 0. materialRadioButtonAttrs repeats the first and
     * last of these but leaves out centerIfNoTextEnabled, so its indices do not match this array.
     */
    public static final int[] materialCheckBoxAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.buttonTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.centerIfNoTextEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.useMaterialThemeColors
    };

    /**
     * Two ids. useMaterialThemeColors sits at index 1 here, while it sits at index 2 in
     * materialCheckBoxAttrs.
     */
    public static final int[] materialRadioButtonAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.buttonTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.useMaterialThemeColors
    };

    /**
     * Just the shape appearance id and its overlay. The same pair closes several larger arrays in
     * this class, but at different indices in each.
     */
    public static final int[] shapeableAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.shapeAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.shapeAppearanceOverlay
    };

    /**
     * Holds two different ids that share the name lineHeight: the platform one at index 1 and the
     * app one at index 2. They are separate attributes and each has to be read at its own index.
     */
    public static final int[] lineHeightSpanAttrs = {
            android.R.attr.letterSpacing, android.R.attr.lineHeight, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.lineHeight
    };

    /**
     * Same layout as lineHeightSpanAttrs except that index 0 is textAppearance instead of
     * letterSpacing. Indices 1 and 2 again hold the platform and app lineHeight ids.
     */
    public static final int[] textAppearanceLineHeightAttrs = {
            android.R.attr.textAppearance, android.R.attr.lineHeight, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.lineHeight
    };

    /**
     * Five app ids covering logo bounds and scale type, the navigation icon tint, and whether the
     * title and subtitle are centred.
     */
    public static final int[] toolbarAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.logoAdjustViewBounds, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.logoScaleType, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.navigationIconTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.subtitleCentered, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.titleCentered
    };

    /**
     * A single id, the same one found at index 1 of clockHandAttrs.
     */
    public static final int[] materialCircleAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.materialCircleRadius
    };

    /**
     * A single id for the overlap distance at the top.
     */
    public static final int[] appBarOverlapAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.behavior_overlapTop
    };

    /**
     * Ten ids. The general cornerFamily comes first, then the four per-corner families, then the
     * general cornerSize and the four per-corner sizes, each per-corner group in the order
     * bottom-left, bottom-right, top-left, top-right.
     */
    public static final int[] shapeCornerAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerFamily, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerFamilyBottomLeft, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerFamilyBottomRight, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerFamilyTopLeft, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerFamilyTopRight, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerSize, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerSizeBottomLeft, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerSizeBottomRight, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerSizeTopLeft, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.cornerSizeTopRight
    };

    /**
     * The five platform ids (enabled, value, stepSize, valueFrom, valueTo) take indices 0 to 4, so
     * the first app id, haloColor, sits at index 5.
     */
    public static final int[] sliderAttrs = {
            android.R.attr.enabled, android.R.attr.value, android.R.attr.stepSize, android.R.attr.valueFrom, android.R.attr.valueTo, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.haloColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.haloRadius, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.labelBehavior, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.labelStyle, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.thumbColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.thumbElevation, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.thumbRadius, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.thumbStrokeColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.thumbStrokeWidth, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.tickColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.tickColorActive, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.tickColorInactive, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.tickVisible, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.trackColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.trackColorActive, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.trackColorInactive, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.trackHeight
    };

    /**
     * Platform maxWidth sits at index 0, followed by seven app ids for action text, animation,
     * background and elevation settings.
     */
    public static final int[] snackbarAttrs = {
            android.R.attr.maxWidth, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.actionTextColorAlpha, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.animationMode, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.backgroundOverlayColorAlpha, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.backgroundTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.backgroundTintMode, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.elevation, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.maxActionInlineWidth
    };

    /**
     * Holds two different fontFamily ids, the platform one at index 10 and the app one at index
     * 12, with platform textFontWeight between them. They have to be read separately.
     */
    public static final int[] textAppearanceAttrs = {
            android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.fontFamily, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.fontVariationSettings, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.textAllCaps, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.textLocale
    };

    /**
     * A single app id for the focused-rectangle flag.
     */
    public static final int[] textInputLayoutAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.textInputLayoutFocusedRectEnabled
    };

    // get R.styleable.TextInputLayout attrs
    public static final int[] textInputAttrs = {
            android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxBackgroundColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxBackgroundMode, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxCollapsedPaddingTop, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxCornerRadiusBottomEnd, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxCornerRadiusBottomStart, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxCornerRadiusTopEnd, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxCornerRadiusTopStart, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxStrokeColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxStrokeErrorColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxStrokeWidth, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.boxStrokeWidthFocused, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.counterEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.counterMaxLength, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.counterOverflowTextAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.counterOverflowTextColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.counterTextAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.counterTextColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.endIconCheckable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.endIconContentDescription, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.endIconDrawable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.endIconMode, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.endIconTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.endIconTintMode, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.errorContentDescription, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.errorEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.errorIconDrawable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.errorIconTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.errorIconTintMode, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.errorTextAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.errorTextColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.expandedHintEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.helperText, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.helperTextEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.helperTextTextAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.helperTextTextColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.hintAnimationEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.hintEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.hintTextAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.hintTextColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.passwordToggleContentDescription, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.passwordToggleDrawable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.passwordToggleEnabled, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.passwordToggleTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.passwordToggleTintMode, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.placeholderText, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.placeholderTextAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.placeholderTextColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.prefixText, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.prefixTextAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.prefixTextColor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.shapeAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.shapeAppearanceOverlay, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.startIconCheckable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.startIconContentDescription, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.startIconDrawable, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.startIconTint, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.startIconTintMode, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.suffixText, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.suffixTextAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.suffixTextColor
    };

    /**
     * The platform textAppearance id at index 0 is followed by the two app ids that enforce the
     * theme and the text appearance.
     */
    public static final int[] materialTextAppearanceAttrs = {
            android.R.attr.textAppearance, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.enforceMaterialTheme, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.enforceTextAppearance
    };

    /**
     * Seven platform ids (textAppearance through text) followed by the app's backgroundTint at
     * index 7.
     */
    public static final int[] textViewAttrs = {
            android.R.attr.textAppearance, android.R.attr.textColor, android.R.attr.padding, android.R.attr.layout_margin, android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.text, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.backgroundTint
    };

    // get R.styleable.CoordinatorLayout attrs
    public static final int[] coordinatorAttrs = {
            com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.keylines, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.statusBarBackground
    };

    // get R.styleable.CoordinatorLayout_Layout attrs
    public static final int[] coordinatorChildAttrs = {
            android.R.attr.layout_gravity, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.layout_anchor, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.layout_anchorGravity, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.layout_behavior, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.layout_dodgeInsetEdges, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.layout_insetEdge, com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.attr.layout_keyline
    };

    /**
     * Set to true after the first lookup attempt, whether it succeeded or not. This stops the
     * lookup from repeating on every call and, if the field was not found, leaves viewFlagsField
     * null for good.
     */
    public static boolean viewFlagsFetched;
    /**
     * Cached handle to View's flags field, already made accessible. It stays null until the first
     * call to setViewVisibility, and stays null afterwards if the lookup failed.
     */
    public static Field viewFlagsField;

    /**
     * Stores the owner as a keyed tag on the view under the view_tree_lifecycle_owner id. Any code
     * that reads it back has to use that same id. Passing a null owner stores null under the key,
     * which replaces any earlier owner.
     */
    public static void setViewTreeLifecycleOwner(View view, LifecycleOwner owner) {
        view.setTag(com.brilevel.logo.maker.neonsigns.neonlogomaker.neon.signs.R.id.view_tree_lifecycle_owner, owner);
    }

    /**
     * Tests the lower bound first. For example, clampFloat(1.5f, 0f, 1f) returns 1f and
     * clampFloat(-2f, 0f, 1f) returns 0f. If min is greater than max, a value below min returns
     * min, so clampFloat(5f, 10f, 0f) gives 10f. A NaN value fails both comparisons and comes back
     * unchanged.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Gives the same results as clampFloat but for ints, with Math.min handling the upper bound.
     * For example, clampInt(-3, 0, 255) returns 0 and clampInt(300, 0, 255) returns 255. If min is
     * greater than max, clampInt(5, 10, 0) returns 10 and clampInt(20, 10, 0) returns 0.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        return Math.min(value, max);
    }

    /**
     * Builds a new array with three new extractor objects on every call, in the order
     * ExtractorThird, ExtractorFirst, ExtractorSecond. No instances are shared between calls, so
     * changing one returned extractor has no effect on later calls.
     */
    public Extractor[] createExtractors() {
        return new Extractor[]{new ExtractorThird(), new ExtractorFirst(), new ExtractorSecond()};
    }

    /**
     * Ignores both the uri and the map and returns the same three fresh extractors that
     * createExtractors builds. Because neither argument is read, a null uri or map does not change
     * the result.
     */
    @Override
    public Extractor[] extract(Uri uri, Map map) {
        return createExtractors();
    }

    /**
     * The argument must be a Releasable. Any other type throws ClassCastException, and null throws
     * NullPointerException when release() is called.
     */
    @Override
    public void release(Object object) {
        Releasable releasable = (Releasable) object;
        // Any exception thrown by the object's own release() reaches the caller unchanged, since
        // nothing here catches it.
        releasable.release();
    }


    // Replaces the visibility bits (0xC) of View.mViewFlags through reflection.
    public void setViewVisibility(View view, int visibility) {
        // The field lookup runs only on the first call across all instances, because the flag and
        // the cached field are both static.
        if (!viewFlagsFetched) {
            try {
                // getDeclaredField searches only fields that View itself declares. The field is
                // not public, so setAccessible is needed before its value can be read or written
                // from this package.
                Field declaredField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException e) {
                // Handles the case where View has no field by that name: the cache stays null, and
                // from then on every call skips the update.
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            // Placed after the try block so that a failed lookup also counts as done and is not
            // attempted again on the next call.
            viewFlagsFetched = true;
        }
        // Reads the cached field into a local and checks it for null, so calls made after a failed
        // lookup do nothing.
        Field field = viewFlagsField;
        if (field != null) {
            try {
                // Reads the view's current flags first, so that every bit outside the visibility
                // mask keeps its value. If access is denied, the IllegalAccessException is caught
                // and the view is left as it was.
                int flags = field.getInt(view);
                // The value -13 equals ~12, or ~0xC, so this clears bits 2 and 3 and then ORs in
                // the requested value. For example, flags 0x1C with visibility 8 becomes (0x1C &
                // ~0xC) | 8, which is 0x10 | 8, or 0x18. visibility is not masked, so it should
                // contain only bits within 0xC. Writing the field directly skips what
                // View.setVisibility would do, so no relayout or redraw is requested here.
                viewFlagsField.setInt(view, (flags & -13) | visibility);
            } catch (IllegalAccessException e) {
            }
        }
    }


}
