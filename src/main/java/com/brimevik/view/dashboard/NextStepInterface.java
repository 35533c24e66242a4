/*
 * Callback that reports a step's position, name and completion value.
 */
package com.brimevik.view.dashboard;

public interface NextStepInterface {
    void nextStep(int position, String stepName, String completed);
}
