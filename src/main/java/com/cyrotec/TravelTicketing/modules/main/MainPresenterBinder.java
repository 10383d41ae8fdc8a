/*
 * Assigns the given presenter straight to MainActivity's package-visible presenter field,
 * bypassing injection.
 */
package com.cyrotec.TravelTicketing.modules.main;

import com.cyrotec.TravelTicketing.modules.main.contract.MainPresenterImpl;

public final class MainPresenterBinder
{
    public static void bind(MainActivity activity, MainPresenterImpl presenter)
    {
        activity.presenter = presenter;
    }

}
