/*
 * Picker choices, whose declaration order is the index into the launcher's array of tool
 * activities.
 */
package core.video.editor.util;

/**
 * What a picked video is for; each action opens its own tool.
 */
public enum PickerAction {
    CATEGORY, DURATION, FILTER, OTHER, TYPE
}
