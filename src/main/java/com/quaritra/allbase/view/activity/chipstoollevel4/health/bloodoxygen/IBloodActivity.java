/*
 * Empty view contract used as the type argument for the blood-oxygen screen.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.health.bloodoxygen;

public interface IBloodActivity {
}
