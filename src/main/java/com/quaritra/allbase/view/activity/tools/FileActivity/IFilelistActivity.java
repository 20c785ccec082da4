/*
 * View contract for the file list screen; declares no methods.
 */
package com.quaritra.allbase.view.activity.tools.FileActivity;

interface IFilelistActivity  {
}
