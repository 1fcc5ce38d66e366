/*
 * Offline screen that BaseActivity opens when connectivity drops. onCreate keeps only the members
 * passed under "miembros" that have a digital credential, marks each as offline and attaches the
 * employer from the application's personal data. irACredencial opens a single credential for one
 * member or a chooser list for two or more. A receiver registered in onResume and removed in
 * onPause leaves the screen through back when the connection returns.
 */
package com.fenbevo.clientes.core.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.SwissApplication;
import com.fenbevo.clientes.core.entities.Empresa;
import com.fenbevo.clientes.core.receivers.ConnectionChangeBroadcastReceiver;
import com.fenbevo.clientes.credencialOffLine.AfiliadosOffLineActivity;
import com.fenbevo.clientes.credencialOffLine.ContenedorCredencialSinRedActivity;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OffNetworkConnectionActivity extends AppCompatActivity {

	public ConnectionChangeBroadcastReceiver connectionReceiver;
	public List<MiembroGrupoFamiliar> members;

    public void irACredencial(View view){
        GoogleAnalytics.logEvent2(this, "AND_SINCONEXION_MISCREDENCIALESNOLOG");
        // The event is logged first. With no members, only a console line is printed and nothing
        // opens.
        if (members.size() == 1) {
            Intent i = new Intent(OffNetworkConnectionActivity.this, ContenedorCredencialSinRedActivity.class);
            i.putExtra("listaOffLine",(Serializable)members);
            startActivity(i);
            OffNetworkConnectionActivity.this.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        } else if(members.size()>=2){
            Intent i = new Intent(OffNetworkConnectionActivity.this, AfiliadosOffLineActivity.class);
            i.putExtra("listaOffLine", (Serializable)members);
            startActivity(i);
            OffNetworkConnectionActivity.this.overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        }else{
            System.out.println("No se obtiene grupo familiar");
        }
    }

    /**
     * The list is rebuilt on each call, and a null extra leaves it empty. The application's
     * personal data must already be loaded, as BaseActivity checks before opening this screen.
     */
    public final void loadMembers(){

    	members = new ArrayList<>();

    	ArrayList<MiembroGrupoFamiliar> membersList = (ArrayList<MiembroGrupoFamiliar>)getIntent().getSerializableExtra("miembros");
		Empresa empleador = ((SwissApplication) getApplication()).getDatosPersonales().getEmpresa();

        if(membersList != null){
            for(MiembroGrupoFamiliar miembro : membersList){
                if(miembro.getCredencialDigital() != null){
                	miembro.setUsuarioSinRed("si");
                	miembro.setMyEmpresa(empleador);
                    members.add(miembro);
                }
            }
        }
	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_off_network_connection);
        loadMembers();
        GoogleAnalytics.logEvent2(this, "AND_SINCONEXION_ERRORSCNOLOGUEADO");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered on every resume and unregistered in onPause.
		connectionReceiver = new ConnectionChangeBroadcastReceiver() {
			@Override
			public void onConnectionChanged(boolean isConnected) {
				// Only a restored connection acts; going back closes this screen.
				if (isConnected) {
					onBackPressed();
				}
			}
		};

		IntentFilter filter = new IntentFilter();
		filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectionReceiver, filter);

	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterReceiver(connectionReceiver);
	}
}
