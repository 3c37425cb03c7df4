/*
 * Three-state setting with On, Off and Auto values, held by LayoutParams.
 */
package app.layout;

public enum ToggleState {
    On,
    Off,
    Auto
}
