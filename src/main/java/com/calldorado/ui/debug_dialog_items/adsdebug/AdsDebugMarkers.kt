/*
 * Marker types with no members or state, used only as type tags. Because the interface is sealed,
 * a when over AdsDebugMarkers can be exhaustive without an else branch.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

sealed interface AdsDebugMarkers {
    class AdsDebugStateMarker: AdsDebugMarkers
    class ViewModelMarker: AdsDebugMarkers
    /**
     * Object markers are single shared instances, so identity comparison works for them. Each
     * class marker creates a new instance on every construction.
     */
    object PreloadAmountField : AdsDebugMarkers
    object FailThresholdField : AdsDebugMarkers
    class SettingsField: AdsDebugMarkers
    class AdsDebugSectionA: AdsDebugMarkers
    class AdsDebugSectionB: AdsDebugMarkers
    class AdsDebugSectionC: AdsDebugMarkers
    class AdsDebugSectionD: AdsDebugMarkers
    class AdsDebugSectionE: AdsDebugMarkers
    class AdsDebugSectionF: AdsDebugMarkers
    class AdsDebugSectionG: AdsDebugMarkers
    class AdsDebugSectionH: AdsDebugMarkers
    class AdsDebugSectionI: AdsDebugMarkers
    object AdsDebugSectionJ : AdsDebugMarkers
    class AdsDebugSectionK: AdsDebugMarkers
    class AdsDebugSectionL: AdsDebugMarkers
    class ConfigsActionMarker: AdsDebugMarkers
    class ResetAction: AdsDebugMarkers
    class ApplovinDebugAction: AdsDebugMarkers
    class ApplovinCreativeAction: AdsDebugMarkers
}
