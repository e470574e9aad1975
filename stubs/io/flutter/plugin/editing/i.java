// Stand-in for the Flutter engine's text-input client kinds (a host).
package io.flutter.plugin.editing;

public enum i {
    NO_TARGET,
    FRAMEWORK_CLIENT,
    VIRTUAL_DISPLAY_PLATFORM_VIEW,
    PHYSICAL_DISPLAY_PLATFORM_VIEW
}
