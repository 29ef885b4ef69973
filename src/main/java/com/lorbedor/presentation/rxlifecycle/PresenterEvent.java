package com.lorbedor.presentation.rxlifecycle;

/**
 * Lifecycle events of a presenter.
 */
public enum PresenterEvent {
    CREATE,
    START,
    RESUME,
    PAUSE,
    STOP,
    DESTROY
}
