/*
 * Declares an empty type with no fields or methods.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.SmartVoice.openai;

public class PictureUrl {
}
