/*
 * Registers a toolbar's inspectable properties with the layout inspector's PropertyMapper, one
 * static method per attribute. Each method returns the int id the mapper assigns to that name and
 * attribute. Those ids are later used to write values through a PropertyReader, so every mapping
 * must be made before any reading. PropertyMapper and its companion APIs need Android 10 (API 29)
 * or later. The one non-mapper helper sets a view's transition alpha.
 */
package unnamed;

import android.view.View;
import android.view.inspector.PropertyMapper;

import com.neonphotoeditor.neoneffects.spiral.R;

public abstract class ToolbarPropertyMapper {
    public static int mapContentInsetLeft(PropertyMapper propertyMapper) {
        int mapInt;
        // mapInt declares an int-valued property, here a dimension in pixels. The attr id ties the
        // inspector name to its theme attribute so the inspector can trace where a value came
        // from.
        mapInt = propertyMapper.mapInt("contentInsetLeft", R.attr.contentInsetLeft);
        return mapInt;
    }

    public static int mapContentInsetRight(PropertyMapper propertyMapper) {
        int mapInt;
        mapInt = propertyMapper.mapInt("contentInsetRight", R.attr.contentInsetRight);
        return mapInt;
    }

    public static int mapContentInsetStart(PropertyMapper propertyMapper) {
        int mapInt;
        // Start and end insets follow layout direction, so they swap sides in right-to-left
        // layouts, unlike the fixed left and right insets.
        mapInt = propertyMapper.mapInt("contentInsetStart", R.attr.contentInsetStart);
        return mapInt;
    }

    public static int mapContentInsetStartWithNavigation(PropertyMapper propertyMapper) {
        int mapInt;
        mapInt = propertyMapper.mapInt("contentInsetStartWithNavigation", R.attr.contentInsetStartWithNavigation);
        return mapInt;
    }

    public static int mapTitleMarginEnd(PropertyMapper propertyMapper) {
        int mapInt;
        mapInt = propertyMapper.mapInt("titleMarginEnd", R.attr.titleMarginEnd);
        return mapInt;
    }

    /**
     * Transition alpha is applied together with the view's ordinary alpha while drawing and is
     * kept apart from the value set by setAlpha. It needs API 29.
     */
    public static void setTransitionAlpha(float alpha, View view) {
        view.setTransitionAlpha(alpha);
    }

    public static int mapTitleMarginStart(PropertyMapper propertyMapper) {
        int mapInt;
        mapInt = propertyMapper.mapInt("titleMarginStart", R.attr.titleMarginStart);
        return mapInt;
    }

    public static int mapLogo(PropertyMapper propertyMapper) {
        int mapObject;
        // mapObject declares a property whose value is an object, such as a drawable or text,
        // rather than a primitive.
        mapObject = propertyMapper.mapObject("logo", R.attr.logo);
        return mapObject;
    }

    public static int mapLogoDescription(PropertyMapper propertyMapper) {
        int mapObject;
        mapObject = propertyMapper.mapObject("logoDescription", R.attr.logoDescription);
        return mapObject;
    }

    public static int mapCollapseContentDescription(PropertyMapper propertyMapper) {
        int mapObject;
        // Also an object mapping, because a content description is text rather than a number.
        mapObject = propertyMapper.mapObject("collapseContentDescription", R.attr.collapseContentDescription);
        return mapObject;
    }

    public static int mapMenu(PropertyMapper propertyMapper) {
        int mapObject;
        mapObject = propertyMapper.mapObject("menu", R.attr.menu);
        return mapObject;
    }

    public static int mapNavigationContentDescription(PropertyMapper propertyMapper) {
        int mapObject;
        mapObject = propertyMapper.mapObject("navigationContentDescription", R.attr.navigationContentDescription);
        return mapObject;
    }

    public static int mapNavigationIcon(PropertyMapper propertyMapper) {
        int mapObject;
        mapObject = propertyMapper.mapObject("navigationIcon", R.attr.navigationIcon);
        return mapObject;
    }

    public static int mapPopupTheme(PropertyMapper propertyMapper) {
        int mapResourceId;
        // mapResourceId marks the int value as a resource id, so the inspector can show it as a
        // resource reference rather than a raw number.
        mapResourceId = propertyMapper.mapResourceId("popupTheme", R.attr.popupTheme);
        return mapResourceId;
    }

    public static int mapSubtitle(PropertyMapper propertyMapper) {
        int mapObject;
        mapObject = propertyMapper.mapObject("subtitle", R.attr.subtitle);
        return mapObject;
    }

    public static int mapTitle(PropertyMapper propertyMapper) {
        int mapObject;
        mapObject = propertyMapper.mapObject("title", R.attr.title);
        return mapObject;
    }

    public static int mapTitleMarginBottom(PropertyMapper propertyMapper) {
        int mapInt;
        // Each name string must stay unique within this mapper, since mapping the same name twice
        // fails.
        mapInt = propertyMapper.mapInt("titleMarginBottom", R.attr.titleMarginBottom);
        return mapInt;
    }

    public static int mapTitleMarginTop(PropertyMapper propertyMapper) {
        int mapInt;
        mapInt = propertyMapper.mapInt("titleMarginTop", R.attr.titleMarginTop);
        return mapInt;
    }

    public static int mapCollapseIcon(PropertyMapper propertyMapper) {
        int mapObject;
        mapObject = propertyMapper.mapObject("collapseIcon", R.attr.collapseIcon);
        return mapObject;
    }

    public static int mapContentInsetEnd(PropertyMapper propertyMapper) {
        int mapInt;
        mapInt = propertyMapper.mapInt("contentInsetEnd", R.attr.contentInsetEnd);
        return mapInt;
    }

    public static int mapContentInsetEndWithActions(PropertyMapper propertyMapper) {
        int mapInt;
        mapInt = propertyMapper.mapInt("contentInsetEndWithActions", R.attr.contentInsetEndWithActions);
        return mapInt;
    }
}
