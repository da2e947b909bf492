package com.brilevel.effects;

import androidx.activity.result.ActivityResultCallback;

import com.calldorado.Calldorado;

/**
 * One class serves both callback types; mode names the registering screen, 1 and 2 as commented,
 * and any other value takes the default branch.
 */
public final class ResultCallbackDispatcher<O> implements Calldorado.USALegislationDialogResult,
  ActivityResultCallback<O> {
  public final int mode;

  public ResultCallbackDispatcher(int mode) {
    this.mode = mode;
  }


  @Override
  public void a() {
    // Nothing to do when the legislation dialog returns.
  }

  @Override
  public void onActivityResult(O result) {
    switch (mode) {

      case 1:
        // Result from MyCreationSliderView is not used.
        break;
      case 2:
        // Result from MyCreationViewActivity is not used.
        break;
      default:
        // Boolean result from NeonStartActivity is not used.
        break;
    }
  }


}
