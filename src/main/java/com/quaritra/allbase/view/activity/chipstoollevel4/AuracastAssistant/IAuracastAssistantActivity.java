package com.quaritra.allbase.view.activity.chipstoollevel4.AuracastAssistant;

/**
 * view of activity
 */

public interface IAuracastAssistantActivity {
}
