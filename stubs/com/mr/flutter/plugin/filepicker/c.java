// Stand-in for the file_picker plugin's delegate (a Flutter plugin): the event sink of its channel.
package com.mr.flutter.plugin.filepicker;

public class c {
    public io.flutter.plugin.common.g h;
}
