/*
 * Declares an empty abstract base type for compose card classes.
 */
package com.calldorado.ui.views.compose

abstract class ComposeCards
