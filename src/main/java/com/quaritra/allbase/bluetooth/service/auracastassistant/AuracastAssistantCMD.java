/*
 * Declares an empty class with no fields or methods.
 */
package com.quaritra.allbase.bluetooth.service.auracastassistant;

public class AuracastAssistantCMD {

}
