/*
 * Backs a RecyclerView of a member's estudios. Each row binds an Informe when getTipoEstudioInt is
 * 0 and an Orden otherwise. Rows mark estudios dated after a 72-hour cutoff as new, Parcial orders
 * as partial and Pendiente orders with the pending text. Ordering comes from parsing each getFecha
 * as a long and reversing the comparison. A click builds an EstudioPushObject from the member's
 * credentials and the clicked estudio, then opens ViewEstudioImagenPdfActivity; clicks on pending
 * orders do nothing. The list and member are replaced together through actualizarEstudios.
 */
package com.fenbevo.clientes.estudios.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.estudios.activities.ViewEstudioImagenPdfActivity;
import com.fenbevo.clientes.estudios.entities.Estudio;
import com.fenbevo.clientes.estudios.entities.EstudioPushObject;
import com.fenbevo.clientes.estudios.entities.Informe;
import com.fenbevo.clientes.estudios.entities.Orden;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;
import com.fenbevo.clientes.util.GoogleAnalytics;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists a member's estudios (informes and laboratory orders), newest first.
 */

public class EstudiosRecyclerViewAdapter extends RecyclerView.Adapter<EstudiosRecyclerViewAdapter.EstudioViewHolder> {

    /**
     * Sorted in place by ordenarEstudios; a list passed in is kept as the same object, so the
     * caller's list is reordered too.
     */
    public List<Estudio> estudios;
    /**
     * Source of the credentials copied into the EstudioPushObject on each click.
     */
    public MiembroGrupoFamiliar miembro;
    public Context context;
    /**
     * Parses the yyyyMMdd strings held in each estudio's fecha.
     */
    public SimpleDateFormat formatoFecha;

    /**
     * A null list becomes an empty one so getItemCount works from construction; the list is sorted
     * at once.
     */
    public EstudiosRecyclerViewAdapter(List<Estudio> estudios, MiembroGrupoFamiliar miembro, Context context) {
        if (estudios == null) {
            this.estudios = new ArrayList<>();
        } else {
            this.estudios = estudios;
        }

        this.miembro = miembro;
        this.context = context;
        this.formatoFecha = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

        this.ordenarEstudios();
    }

    @Override
    public EstudioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.estudio_item, parent, false);
        EstudioViewHolder holder = new EstudioViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return estudios.size();
    }

    @Override
    public void onBindViewHolder(EstudioViewHolder holder, int position) {

        // The cutoff for the "new" badge is now minus 72 * 60 * 60 * 1000 = 259,200,000 ms, i.e.
        // 72 hours. That int product stays below Integer.MAX_VALUE.
        Date dateNuevoEstudio = new Date(new Date().getTime() - (72 * 60 * 60 * 1000));

        SimpleDateFormat fechaDefecto = new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
        // Holders are recycled, so colors, enabled and clickable state are reset here before the
        // type-specific branches change them.
        holder.itemView.setEnabled(true);

        holder.tipoEstudio.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_36));
        holder.fechaEstudio.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_79));
        holder.numeroEstudio.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_79));
        holder.nombreCentro.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_79));
        holder.itemView.setClickable(true);

        if (estudios.get(position).getTipoEstudioInt() == 0) {

            Informe informe = (Informe) estudios.get(position);

            try {
                // An unparseable date hides the badge and clears fechaEstudio. Both idInforme
                // branches below then set fechaEstudio again.
                Date dateEstudio = formatoFecha.parse(informe.getFecha());
                // A date equal to the cutoff counts as old; only strictly later dates show the
                // badge.
                if (dateEstudio.getTime() <= dateNuevoEstudio.getTime()) {
                    holder.estudioNuevo.setVisibility(View.GONE);
                } else {
                    holder.estudioNuevo.setVisibility(View.VISIBLE);
                    holder.estudioNuevo.setText(R.string.home_estado_ultimos_estudios_nuevo);
                }

            } catch (ParseException e) {
                holder.estudioNuevo.setVisibility(View.GONE);
                holder.fechaEstudio.setText("");
            }

            holder.nombreCentro.setText(informe.getCentro());

            // An idInforme of "0" shifts the layout: the type moves into the date slot in darker
            // text, the date moves to the number slot, and the type slot stays empty.
            if (!"0".equals(informe.getIdInforme())) {
                holder.tipoEstudio.setText(informe.getTipo());
                holder.fechaEstudio.setText(AndroidUtils.convertCompactToShortDate(informe.getFecha()));
                holder.numeroEstudio.setText("Nro ".concat(informe.getIdInforme()));
            } else {
                holder.tipoEstudio.setText("");
                holder.fechaEstudio.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.gray_36));
                holder.fechaEstudio.setText(informe.getTipo());
                holder.numeroEstudio.setText(AndroidUtils.convertCompactToShortDate(informe.getFecha()));
            }

            holder.textoPendientes.setVisibility(View.GONE);

            // Asigno el icono correspondiente de Lab o Imagen
            holder.imagen.setImageDrawable(ContextCompat.getDrawable(holder.imagen.getContext(), R.drawable.ic_imagen_estudio_listado));

        } else {

            Orden detalleOrden = (Orden) estudios.get(position);

            holder.textoPendientes.setVisibility(View.GONE);

            if (detalleOrden != null) {
                try {
                    Date dateEstudioLaboratorio = this.formatoFecha.parse(detalleOrden.getFecha());
                    holder.fechaEstudio.setText(fechaDefecto.format(dateEstudioLaboratorio));
                    // A Parcial order gets the partial label rather than the new one, whatever its
                    // date.
                    if (dateEstudioLaboratorio.getTime() > dateNuevoEstudio.getTime() && !"Parcial".equalsIgnoreCase(detalleOrden.getEstado())) {
                        holder.estudioNuevo.setText(R.string.home_estado_ultimos_estudios_nuevo);
                        holder.estudioNuevo.setVisibility(View.VISIBLE);
                    } else if ("Parcial".equalsIgnoreCase(detalleOrden.getEstado())) {
                        holder.estudioNuevo.setText(R.string.home_estado_ultimos_estudios_pacial);
                        holder.estudioNuevo.setVisibility(View.VISIBLE);
                    } else {
                        holder.estudioNuevo.setVisibility(View.GONE);
                        holder.textoPendientes.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    holder.estudioNuevo.setVisibility(View.GONE);
                    holder.fechaEstudio.setText("");
                }
            }

            // Pendiente, in any letter case, overrides whatever badge was chosen above and shows
            // the pending text instead.
            if (detalleOrden.getEstado() != null && detalleOrden.getEstado().equalsIgnoreCase("Pendiente")) {
                holder.estudioNuevo.setVisibility(View.GONE);
                holder.textoPendientes.setVisibility(View.VISIBLE);
            } else {
                holder.textoPendientes.setVisibility(View.GONE);
            }

            holder.tipoEstudio.setText(R.string.home_tipo_laboratorio);

            // A null or "0" numero shows no number.
            if (detalleOrden.getNumero() != null && !"0".equals(detalleOrden.getNumero())) {
                holder.numeroEstudio.setText("Nro ".concat(detalleOrden.getNumero()));
            } else {
                holder.numeroEstudio.setText("");
            }

            holder.imagen.setImageDrawable(ContextCompat.getDrawable(holder.imagen.getContext(), R.drawable.ic_estudio_lab));
            holder.nombreCentro.setText(detalleOrden.getCentro());
        }
    }

    /**
     * Sorts in place and redraws all rows; both the constructor and actualizarEstudios call it.
     */
    public final void ordenarEstudios() {
        Collections.sort(estudios, comparatorPorFecha());
        notifyDataSetChanged();
    }

    /**
     * If a list was set, it is first cleared and the change notified. The new list and member are
     * then installed, and the new list is sorted in place.
     */
    public void actualizarEstudios(List<Estudio> estudios, MiembroGrupoFamiliar miembro) {
        if (this.estudios != null) {
            this.estudios = null;
            notifyDataSetChanged();
        }

        this.estudios = estudios;
        this.miembro = miembro;

        this.ordenarEstudios();
    }

    /**
     * Descending by fecha read as a long: fechas "5" and "12" compare as 5 < 12, and the * -1 puts
     * "12" first. A non-numeric fecha makes Long.valueOf throw NumberFormatException.
     */
    public static Comparator<Estudio> comparatorPorFecha() {
        return (estudio1, estudio2) -> Long.valueOf(estudio1.getFecha()).compareTo(Long.valueOf(estudio2.getFecha())) * -1;
    }

    /**
     * Returns the adapter's own sorted list; changes made through it are not notified to the
     * RecyclerView.
     */
    public List<Estudio> getEstudiosList() {
        return this.estudios;
    }

    /**
     * Looks up every row view once when the holder is created, so binding only fills them.
     */
    public class EstudioViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
        public TextView tipoEstudio;
        public TextView numeroEstudio;
        public TextView nombreCentro;
        public TextView fechaEstudio;
        public ImageView imagen;
        public TextView textoPendientes;
        public TextView estudioNuevo;

        public EstudioViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;

            LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.linearLayoutItemEstudio);
            // The white background is set once per holder, not on each bind.
            this.itemView.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));

            imagen = (ImageView) itemView.findViewById(R.id.imagen_estudio);
            tipoEstudio = (TextView) itemView.findViewById(R.id.tipo_estudio);
            estudioNuevo = (TextView) itemView.findViewById(R.id.estudio_nuevo);
            numeroEstudio = (TextView) itemView.findViewById(R.id.numero_estudio);
            nombreCentro = (TextView) itemView.findViewById(R.id.nombre_centro_estudio);
            fechaEstudio = (TextView) itemView.findViewById(R.id.fecha_estudio);
            textoPendientes = (TextView) itemView.findViewById(R.id.textview_pendientes);

            itemView.setOnClickListener(v -> this.onItemClick(v));
        }

        /**
         * Ignores clicks on rows that no longer have an adapter position. Otherwise it copies the
         * member's credentials, document, birth date in compact form and document type code into a
         * new EstudioPushObject.
         */
        private void onItemClick(View v) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            GoogleAnalytics.logEvent2(context, "AND_ESTUDIOS_VERRESULT");


            EstudioPushObject detalleEstudio = new EstudioPushObject();
            detalleEstudio.setContra(miembro.getContra());
            detalleEstudio.setCredencial(miembro.getCredencial());
            detalleEstudio.setDocumento(miembro.getDocumento());
            detalleEstudio.setFechaNacimiento(AndroidUtils.formatTimestampCompact(miembro.getFechaNacimientoTmp()));
            detalleEstudio.setInte(miembro.getInte());
            detalleEstudio.setTipoDocumento(miembro.getTipoDocumento().getCodigo());
            detalleEstudio.setEstudio(estudios.get(getAdapterPosition()));
            // Informes always open; orders open only when not Pendiente, matching the pending text
            // shown during binding.
            if (estudios.get(getAdapterPosition()).getTipoEstudioInt() == 0) {
                Intent i = new Intent(v.getContext(), ViewEstudioImagenPdfActivity.class);
                i.putExtra("detalle", detalleEstudio);
                v.getContext().startActivity(i);
            } else {
                if (!"Pendiente".equalsIgnoreCase(((Orden) estudios.get(getAdapterPosition())).getEstado())) {
                    Intent i = new Intent(v.getContext(), ViewEstudioImagenPdfActivity.class);
                    i.putExtra("detalle", detalleEstudio);
                    v.getContext().startActivity(i);
                }
            }
        }
    }

}
