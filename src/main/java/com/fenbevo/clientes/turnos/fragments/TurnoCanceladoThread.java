package com.fenbevo.clientes.turnos.fragments;

import android.app.Activity;
import android.util.Log;
import android.view.animation.Animation;

/*
 * Esta clase se encargará de mostrar una animación sobre el mensaje de turno dado de baja por el usuario
 */
public class TurnoCanceladoThread extends Thread {

    public final MisTurnosFragment fragment;
    public final Animation animation;


    public TurnoCanceladoThread(MisTurnosFragment fragment, Animation animation) {

        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public void run()
    {
        try
        {
            // Keeps the banner visible for three seconds; if interrupted it is hidden early.
            sleep(3000);
        }
        catch (InterruptedException e)
        {
            Log.e("ERROR", e.toString());
        }


        TurnoCanceladoRunnable runnable = new TurnoCanceladoRunnable(this);
        // The fragment may have been detached while sleeping
        Activity activity = this.fragment.getActivity();
        // Skips hiding when the fragment lost its activity, since runOnUiThread needs one.
        if (activity != null) {
            activity.runOnUiThread(runnable);
        }
    }
}
