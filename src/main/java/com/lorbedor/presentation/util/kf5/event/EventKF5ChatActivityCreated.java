package com.lorbedor.presentation.util.kf5.event;

/**
 * Posted when the customer-service chat screen opens.
 */
public class EventKF5ChatActivityCreated {
}
