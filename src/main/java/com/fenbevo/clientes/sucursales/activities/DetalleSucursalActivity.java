/*
 * Shows one branch's details, taken from a Serializable extra under the key "Sucursal", and wires
 * three actions to its text views. onCreate sets the layout, reads the extra, then calls
 * setupViews, which fills name, address, phone, hours, mail and photo and attaches the listeners.
 * Adding a contact and dialing each go through a confirmation dialog first; the map action opens
 * directly. The phone string stored while the views are filled is the one the dial listener uses
 * later.
 */
package com.fenbevo.clientes.sucursales.activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.sucursales.entities.Sucursal;

public class DetalleSucursalActivity extends BaseActivity {
    /**
     * Set in onCreate from the intent extra; the click listeners read it when they fire, not when
     * they are attached.
     */
    public Sucursal sucursal;
    /**
     * Filled by setupViews from the branch's phone and read back through getPhone by the dial
     * confirmation.
     */
    public String phone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before setupViews, since every findViewById there searches it.
        setContentView(R.layout.sucursal_detalle_activity);
        // getExtras returns null when the intent carries no extras, and a missing "Sucursal" key
        // leaves sucursal null, so setupViews fails as soon as it fills the first text view.
        Bundle extras = getIntent().getExtras();
        sucursal = (Sucursal) extras.getSerializable("Sucursal");

        setupViews();
    }

    public final void setupViews() {
        TextView agregarContactoTextView = findViewById(R.id.agregar);

        try {
            agregarContactoTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The contact is added only after the user confirms; setCancelable(false)
                    // means the dialog closes only through one of its two buttons.
                    AlertDialog.Builder alert = new AlertDialog.Builder(DetalleSucursalActivity.this);
                    alert.setTitle("Agregar Contacto");
                    alert.setMessage("¿ Estás seguro que querés agregar este contacto a tu agenda ?");
                    alert.setCancelable(false);

                    alert.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_INSERT with the contacts content type opens the system's
                            // new-contact editor prefilled with these extras; the contact is saved
                            // only if the user saves it there.
                            Intent intent = new Intent(Intent.ACTION_INSERT);
                            intent.setType(ContactsContract.Contacts.CONTENT_TYPE);

                            intent.putExtra(ContactsContract.Intents.Insert.PHONE, sucursal.getTelefono());
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, sucursal.getNombre());
                            intent.putExtra(ContactsContract.Intents.Insert.EMAIL, "");

                            startActivity(intent);
                        }
                    });

                    // Cancelar does nothing itself, because an AlertDialog closes on its own when
                    // either button is pressed.
                    alert.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });

                    alert.show();
                }
            });
        } catch (Exception e) {
        }

        TextView nombre_sucursal = findViewById(R.id.subtitulo_detalle);
        nombre_sucursal.setText(sucursal.getNombre());

        TextView direccion_sucursal = findViewById(R.id.direccion_sucursal);
        direccion_sucursal.setText(sucursal.getDireccion());

        TextView telefono_sucursal = findViewById(R.id.telefono_sucursal);
        // Calling toString means a null phone throws here, before the remaining fields, the photo
        // and the dial and map listeners are set.
        phone = sucursal.getTelefono().toString();
        telefono_sucursal.setText(phone);

        TextView horario_sucursal = findViewById(R.id.horarios_prestador);
        horario_sucursal.setText(sucursal.getAtencion());

        TextView mail_sucursal = findViewById(R.id.mail_sucursal);
        mail_sucursal.setText(sucursal.getMail());

        ImageView logo = findViewById(R.id.imagen_sucursal);
        String logoURL = sucursal.getFoto();
        // Picasso loads the photo asynchronously and sets it into the view once it arrives.
        Picasso.with(getApplicationContext()).load(logoURL).into(logo);

        // Call number
        TextView call = findViewById(R.id.llamar_sucursal);

        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialogBuilder =
                        new AlertDialog.Builder(DetalleSucursalActivity.this, R.style.Theme_Holo_Light_Dialog_Alert)
                                .setMessage(getString(R.string.deseas_realizar_llamada))
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; the user still places the call.
                                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
                                        emergencyNumber = getPhone();
                                        phoneIntent.setData(Uri.parse("tel:" + emergencyNumber));
                                        startActivity(phoneIntent);
                                        dialog.dismiss();
                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });

                // show returns the created dialog, which is handed to styleDialog after it is
                // already visible.
                styleDialog(dialogBuilder.show());
            }
        });

        // Map location
        TextView mapa_ubicacion = findViewById(R.id.ir_mapa);

        mapa_ubicacion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fills the maps_goto_query string resource with getCoordenada1Coordinate then
                // getCoordenada0Coordinate as its two format arguments, the same order the list
                // adapter uses.
                Uri gmmIntentUri = Uri.parse(getString(
                        R.string.maps_goto_query,
                        String.valueOf(getSucursal().getCoordenada1Coordinate()),
                        String.valueOf(getSucursal().getCoordenada0Coordinate())));
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                startActivity(mapIntent);
            }
        });
    }

    private Sucursal getSucursal() {
        return sucursal;
    }

    /**
     * Read by the dial listener at click time, so it returns whatever setupViews stored.
     */
    private String getPhone() {
        return phone;
    }
}
