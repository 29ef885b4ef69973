package com.lorbedor.presentation.ui.reactnative.event;

/**
 * Posted to close the React Native host screen.
 */
public class ExitRnActivityEvent {
}
