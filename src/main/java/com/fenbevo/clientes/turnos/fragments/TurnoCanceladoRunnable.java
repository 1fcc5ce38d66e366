package com.fenbevo.clientes.turnos.fragments;

import android.view.View;

/*
 * Esta clase se encarga de soliciar al fragment la ejecución de las animaciones
 * sobre el mensaje de turno dado de baja por el usuario dentro del hilo principal.
 */
public class TurnoCanceladoRunnable implements Runnable{

    public final TurnoCanceladoThread thread;

    public TurnoCanceladoRunnable(TurnoCanceladoThread thread) {
        this.thread = thread;
    }


    @Override
    public void run() {
        // Runs on the main thread; starts the fade-out animation and hides the banner.
        this.thread.fragment.turnoCanceladoTextView.startAnimation(this.thread.animation);
        this.thread.fragment.turnoCanceladoTextView.setVisibility(View.GONE);
    }
}
