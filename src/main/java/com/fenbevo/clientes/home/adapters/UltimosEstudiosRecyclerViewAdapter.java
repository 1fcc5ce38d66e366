/*
 * Shows up to four recent studies, newest first, plus a footer row that opens the studies section.
 * setEstudios filters, sorts and trims its input, then refreshes. The shared position rule in
 * getItemCount, getItemViewType and onBindViewHolder places the footer right after the last study.
 * Each study row shows an icon and a category by study type. Tapping a row opens the study viewer
 * with the current family member's identification data attached.
 */
package com.fenbevo.clientes.home.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.activities.BaseActivity;
import com.fenbevo.clientes.core.activities.SwissSideMenuActivity;
import com.fenbevo.clientes.estudios.activities.ViewEstudioImagenPdfActivity;
import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.estudios.entities.EstudioPushObject;
import com.fenbevo.clientes.estudios.entities.Informe;
import com.fenbevo.clientes.estudios.entities.Orden;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

public class UltimosEstudiosRecyclerViewAdapter extends RecyclerView.Adapter<UltimosEstudiosRecyclerViewAdapter.ViewHolder> {
    /**
     * Null until setEstudios runs; the count and view-type methods read it directly.
     */
    public List<Estudio> estudios;
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if(position < this.estudios.size()) {
            // Binding is skipped when the inflated layout has no type icon view.
            if(holder.typeIcon == null){
                return;
            }
            Estudio estudio = estudios.get(position);

            Context context = holder.rootView.getContext();
            int imageId;
            String tipo;
            String nombre = estudio.getNombre();
            // A nonzero getTipoEstudioInt is shown as laboratory with a fixed label; zero is
            // treated as an Informe, whose getTipo supplies the label.
            if (estudio.getTipoEstudioInt() != 0) {
                imageId = R.drawable.ic_laboratorio;
                tipo = context.getResources().getString(R.string.home_tipo_laboratorio);
            } else {
                Informe imagen = (Informe) estudio;
                imageId = R.drawable.ic_imagen_estudio;
                tipo = imagen.getTipo();
            }
            holder.typeIcon.setImageResource(imageId);
            holder.categoryView.setText(tipo);
            holder.nameView.setText(nombre);

            GregorianCalendar calendar = new GregorianCalendar();
            calendar.add(Calendar.DATE, -7);
            holder.rootView.setOnClickListener(v -> {
                // Member data is read from the hosting activity at tap time and copied field by
                // field, with the chosen study, into the object passed to the viewer.
                BaseActivity activity = (BaseActivity) context;
                MiembroGrupoFamiliar mgf =  activity.getDatosPersonales().getInte();
                EstudioPushObject epo = new EstudioPushObject();
                epo.setContra(mgf.getContra());
                epo.setCredencial(mgf.getCredencial());
                epo.setDocumento(mgf.getDocumento());
                epo.setFechaNacimiento(mgf.getFechaNacimiento());
                epo.setInte(mgf.getInte());
                epo.setTipoDocumento(mgf.getTipoDocumento().getCodigo());
                epo.setEstudio(estudio);

                Intent pdfIntent = new Intent(v.getContext(), ViewEstudioImagenPdfActivity.class);
                pdfIntent.putExtra("detalle", epo);
                v.getContext().startActivity(pdfIntent);
            });
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View view;
        if(viewType == 1) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_card_estudio_fragment, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.home_card_estudio_footer, parent, false);
            // The footer listener is set once at creation because its target never changes.
            view.setOnClickListener(v -> {
                ((SwissSideMenuActivity) v.getContext())
                        .navigateToItem(R.id.nav_estudios);
            });
        }
        return new ViewHolder(view);
    }

    public void setEstudios(List<Estudio> estudios) {
        // A new list is built, so the caller's list is not filtered or sorted.
        this.estudios = new ArrayList<>();

        // las ordenes pendientes no se muestran
        for(Estudio estudio: estudios){
            // Studies of type 0 are always kept; any other type is cast to Orden and dropped only
            // when its state is "Pendiente", ignoring case.
            if(estudio.getTipoEstudioInt() == 0) {
                this.estudios.add(estudio);
            }else{
                Orden orden = (Orden) estudio;
                if(!"Pendiente".equalsIgnoreCase(orden.getEstado())) {
                    this.estudios.add(estudio);
                }
            }
        }

        // mas recientes primero, los sin fecha al principio
        Collections.sort(this.estudios, (o1, o2) -> {
                // Undated studies sort before dated ones; two dated studies compare date2 against
                // date1, so the later one comes first, and if either fails to parse they count as
                // equal.
                if (o1.getFecha() == null) {
                    if (o2.getFecha() == null) {
                        return 0;
                    } else return -1;
                } else if (o2.getFecha() == null) {
                    return 1;
                }
                try {
                    Date date1 = dateFormat.parse(o1.getFecha());
                    Date date2 = dateFormat.parse(o2.getFecha());
                    return date2.compareTo(date1);
                } catch (ParseException e) {}
            return 0;
        });
        // Trimmed after sorting, so with six kept studies only the first four in sorted order
        // remain.
        if(this.estudios.size() > 4){
            this.estudios = this.estudios.subList(0, 4);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Studies plus one footer; e.g. four studies give five rows, and none gives only the
        // footer.
        return this.estudios.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position < this.estudios.size()){
            return 1;
        }
        return 2;
    }

    public static class ViewHolder extends  RecyclerView.ViewHolder{
        public View rootView;
        public ImageView typeIcon;
        public TextView categoryView;
        public TextView nameView;

        public ViewHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.typeIcon = rootView.findViewById(R.id.image_view_tipo);
            this.categoryView = rootView.findViewById(R.id.text_view_estudio_rubro);
            this.nameView = rootView.findViewById(R.id.text_view_estudio_nombre);
        }
    }
}
