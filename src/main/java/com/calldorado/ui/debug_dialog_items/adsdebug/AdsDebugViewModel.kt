/*
 * Holds the editable state for an ads debug screen. At construction, loadFromRepository copies
 * repository getter values into _uiState through the setters. Each setter replaces the whole state
 * with a copy that changes one field. uiState republishes that local state whenever it or
 * repository.state changes. The class also implements ViewModelProvider.Factory, but both create
 * paths end in UnsupportedOperationException.
 */
package com.calldorado.ui.debug_dialog_items.adsdebug

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

class AdsDebugViewModel(
    val repository: AdsDebugRepository,
    val onOpenApplovinDebug: () -> Unit,
    val onOpenApplovinCreativeDebug: () -> Unit
) : ViewModel(), ViewModelProvider.Factory {

    /**
     * Single source of the screen state. Every setter reads the current value and writes back a
     * copy with one field changed.
     */
    val _uiState = MutableStateFlow(AdsDebugState())

    /**
     * Emits again when either flow changes, but the value is always the local state. Eager sharing
     * starts collecting at construction, so the empty AdsDebugState() shows only until the first
     * combined value.
     */
    val uiState: StateFlow<AdsDebugState> = combine(
        _uiState,
        repository.state
    ) { local, repoState ->
        local
    }.stateIn(viewModelScope, SharingStarted.Eagerly, AdsDebugState())

    /**
     * Both item lists are fetched once, during construction.
     */
    val debugItems = repository.debugItems()
    val adsItems = repository.adsItems()

    init {
        loadFromRepository()
    }

    /**
     * Each getter feeds the setter on its line, matched by position rather than by name. For
     * example, getLabel fills secondaryLabel and getLabelSecondary fills label. Calling this again
     * overwrites any local edits with repository values, one emission per setter.
     */
    fun loadFromRepository() {
        setPrimaryKey(repository.getConfigId())
        setName(repository.getInstanceId())
        setSecondaryLabel(repository.getLabel())
        setLabel(repository.getLabelSecondary())
        setAutoLoad(repository.getDebugName())
        setPendingAction(repository.getAdsUnitId())
        setTitle(repository.getRequest())
        setHint(repository.getFlagE())
        setNote(repository.getResponse())
        setSubtitle(repository.getFlagT())
        setDescription(repository.getFlagU())
        setEnabledFlag(repository.getFlagF())
        setFlagX(repository.getFlagK())
        setVisible(repository.getFlagH())
        setFlagT(repository.getFlagI())
        setDebugMode(repository.getFlagJ())
        setPrimaryAd(repository.getAdGroupId(AdSlot.PRIMARY))
        setSecondaryAd(repository.getAdGroupId(AdSlot.SECONDARY))
    }

    /**
     * Like every setter below, this builds a new state via copy instead of mutating in place. That
     * is what makes StateFlow see a new value.
     */
    fun setTitle(value: String) {
        _uiState.value = _uiState.value.copy(title = value)
    }

    fun setName(value: String) {
        _uiState.value = _uiState.value.copy(name = value)
    }

    fun setPrimaryAd(value: AdsDebugAd) {
        _uiState.value = _uiState.value.copy(primaryAd = value)
    }

    fun setLabel(value: String) {
        _uiState.value = _uiState.value.copy(label = value)
    }

    fun setFlagT(value: Boolean) {
        _uiState.value = _uiState.value.copy(flagT = value)
    }

    fun setSubtitle(value: String) {
        _uiState.value = _uiState.value.copy(subtitle = value)
    }

    fun setDebugMode(value: Boolean) {
        _uiState.value = _uiState.value.copy(debugMode = value)
    }

    fun setPrimaryKey(value: String) {
        _uiState.value = _uiState.value.copy(primaryKey = value)
    }

    fun setAutoLoad(value: Boolean) {
        _uiState.value = _uiState.value.copy(autoLoad = value)
    }

    fun setHint(value: String) {
        _uiState.value = _uiState.value.copy(hint = value)
    }

    fun setDescription(value: String) {
        _uiState.value = _uiState.value.copy(description = value)
    }

    fun setSecondaryAd(value: AdsDebugAd) {
        _uiState.value = _uiState.value.copy(secondaryAd = value)
    }

    fun setVisible(value: Boolean) {
        _uiState.value = _uiState.value.copy(visible = value)
    }

    fun setNote(value: String) {
        _uiState.value = _uiState.value.copy(note = value)
    }

    fun setEnabledFlag(value: Boolean) {
        _uiState.value = _uiState.value.copy(enabledFlag = value)
    }

    fun setFlagX(value: Boolean) {
        _uiState.value = _uiState.value.copy(flagX = value)
    }

    fun setSecondaryLabel(value: String) {
        _uiState.value = _uiState.value.copy(secondaryLabel = value)
    }

    /**
     * The only nullable field set here; passing null clears pendingAction.
     */
    fun setPendingAction(value: ConfigsAction?) {
        _uiState.value = _uiState.value.copy(pendingAction = value)
    }

    /**
     * Delegates to the single-argument create, which always throws. So every creation through this
     * factory fails.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        return create(modelClass)
    }

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException("Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.")
    }
}
