/*
 * An empty message type, taken by the plugin base's modelCallBack.
 */
package com.bramelio.plugin.core.task.dto;

public class TaskMessage {
}
