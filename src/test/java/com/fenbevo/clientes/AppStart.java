package com.fenbevo.clientes;

import android.app.Activity;

import org.junit.Test;

/**
 * The start: the launcher under the manifest's Application, against the backend stand-in; it prints each screen it
 * reaches and what it shows, logging in with -Dstart.document / -Dstart.password (a seeded member by default).
 */
public class AppStart extends AppTest {
    @Test
    public void start() {
        Activity splash = launchApp();
        System.out.println("SCREEN " + splash.getClass().getSimpleName() + ": " + screen(splash));
        Activity welcome = next();
        System.out.println("SCREEN " + welcome.getClass().getSimpleName() + ": " + screen(welcome));
        welcome.findViewById(R.id.bienvenida_omitir).performClick();
        Activity login = next();
        System.out.println("SCREEN " + login.getClass().getSimpleName() + ": " + screen(login));
        String document = System.getProperty("start.document", "28123456");
        typeLogin(login, document, System.getProperty("start.password", "Clave1234"));
        Activity home = next();
        waitFor("the home screen", () -> screen(home).contains(document));
        System.out.println("SCREEN " + home.getClass().getSimpleName() + ": " + screen(home));
    }
}
