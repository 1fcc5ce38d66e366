/*
 * Shows a mixed list of pharmacy purchases and medical attentions, each with rating controls, and
 * passes the user's rating choices to a HistoryListener. getItemViewType maps each
 * ConsumptionWrapper to type 0 (pharmacy) or type 1 (anything else). onCreateViewHolder inflates
 * the matching layout, and onBindViewHolder casts the holder back and fills it. On each bind, both
 * holders decide which of the rating bar, the not-known text and the ignore/qualify buttons are
 * visible, because recycled rows keep their earlier visibility. The listener, the family member
 * and the poll list are shared by all holders through the outer instance.
 */
package com.fenbevo.clientes.history.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.fenbevo.clientes.R;
import com.fenbevo.clientes.core.util.AndroidUtils;
import com.fenbevo.clientes.core.util.CirclePageIndicator;
import com.fenbevo.clientes.tramites.views.NoScrollViewPager;
import com.fenbevo.clientes.history.entities.ConsumptionWrapper;
import com.fenbevo.clientes.history.entities.History;
import com.fenbevo.clientes.history.entities.Item;
import com.fenbevo.clientes.history.entities.ItemPharmacy;
import com.fenbevo.clientes.history.entities.Pharmacy;
import com.fenbevo.clientes.history.entities.Poll;
import com.fenbevo.clientes.login.entities.MiembroGrupoFamiliar;

import java.util.ArrayList;
import java.util.List;

public class HistoryRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Null until setFamilyMember is called. It is read when a qualify button is clicked, so the
     * value set most recently is the one sent, even for rows bound earlier.
     */
    private MiembroGrupoFamiliar familyMember;
    /**
     * The caller's list itself is kept, not a copy, so each position indexes straight into it and
     * changes made there show once the adapter is notified.
     */
    private final ArrayList<ConsumptionWrapper> consumptions;
    private final HistoryListener listener;
    private MyPagerAdapter pagerAdapter;
    /**
     * Starts empty; when answers are sent, poll i supplies the id of answer i, so polls and scores
     * are matched by index.
     */
    private final ArrayList<Poll> polls;

    public HistoryRecyclerViewAdapter(Context context, ArrayList<ConsumptionWrapper> consumptions,
                                      HistoryListener listener) {
        this.context = context;
        this.consumptions = consumptions;
        this.listener = listener;
        polls = new ArrayList<>();
    }

    public void setFamilyMember(MiembroGrupoFamiliar familyMember) {
        this.familyMember = familyMember;
    }

    @Override
    public int getItemCount() {
        return consumptions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only PHARMACY gets type 0; every other consumption type is bound as a medical attention
        // with type 1.
        ConsumptionWrapper.ConsumptionType consumptionType = consumptions.get(position).getType();
        if (consumptionType == ConsumptionWrapper.ConsumptionType.PHARMACY) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's own type is used instead of reading the list again, so each cast below
        // matches the class that onCreateViewHolder built for that type.
        int viewType = holder.getItemViewType();

        switch (viewType) {
            case 0:
                Pharmacy pharmacy = consumptions.get(position).getPharmacy();
                ((PharmacyViewHolder) holder).showPharmacy(pharmacy);
                break;
            case 1:
                History history = consumptions.get(position).getTransaction();
                ((HistoryViewHolder) holder).showHistory(history);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 inflates the pharmacy row and type 1 the rating row; getItemViewType returns no
        // other value.
        switch (viewType) {
            case 0:
                return new PharmacyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_pharmacy, parent, false));
            case 1:
                return new HistoryViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_history_rating, parent, false));
            default:
                return null;
        }
    }

    public void attachContext(Context context) {
    }

    public class PharmacyViewHolder extends RecyclerView.ViewHolder {
        private final TextView dateNumber;
        private final TextView dateMonth;
        private final TextView detail;
        private final TextView title;
        private final TextView subtitle;
        private final RatingBar ratingBar;
        private final TextView notKnowText;
        private final View ignoreLayout;
        private final View ignoreButton;
        private final View qualifyButton;

        private PharmacyViewHolder(View itemView) {
            super(itemView);
            dateNumber = itemView.findViewById(R.id.txt_date_number);
            dateMonth = itemView.findViewById(R.id.txt_date_month);
            detail = itemView.findViewById(R.id.txt_detail);
            title = itemView.findViewById(R.id.txt_title);
            subtitle = itemView.findViewById(R.id.txt_subtitle);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            notKnowText = itemView.findViewById(R.id.txt_not_know);
            ignoreLayout = itemView.findViewById(R.id.lyt_ignore);
            ignoreButton = itemView.findViewById(R.id.btn_ignore);
            qualifyButton = itemView.findViewById(R.id.btn_qualify);
        }

        /**
         * Only the first prescription's items decide the state. A rated item shows its score;
         * otherwise, if every item has a reason, the not-known text shows; otherwise the ignore
         * and qualify buttons show. Example: items scored 0 and 3.5 show 3.5 stars, and two
         * unscored items that both have reasons show the not-known text.
         */
        private void showPharmacy(final Pharmacy pharmacy) {
            try {
                dateNumber.setText(AndroidUtils.getDayOfMonth(pharmacy.getFecha()));
                dateMonth.setText(AndroidUtils.getMonthName(pharmacy.getFecha()));
            } catch (NumberFormatException nfe) {
                dateNumber.setText("");
                dateMonth.setText("");
            }
            detail.setText(R.string.pharmacy);
            title.setText(pharmacy.getFarmacia().getRazonSocial());
            subtitle.setText(pharmacy.getFarmacia().getDomicilio());
            // Expects at least one prescription, since only get(0) is read.
            ItemPharmacy itemPharmacyRated = findRatedItem(pharmacy.getRecetas().get(0).getItems());
            final boolean allItemsEmptyDescription = allDescriptionsEmpty(pharmacy.getRecetas().get(0).getItems());

            // Hidden first so that a recycled row which showed buttons loses them, unless the last
            // branch below shows them again.
            ignoreLayout.setVisibility(View.GONE);
            if (itemPharmacyRated != null) {
                ratingBar.setVisibility(View.VISIBLE);
                ratingBar.setRating(itemPharmacyRated.getPuntuacion());
                notKnowText.setVisibility(View.GONE);
            } else {
                ratingBar.setVisibility(View.GONE);
                if (allItemsEmptyDescription) {
                    notKnowText.setVisibility(View.VISIBLE);
                } else {
                    notKnowText.setVisibility(View.GONE);
                    ignoreLayout.setVisibility(View.VISIBLE);
                    // These listeners capture this bind's pharmacy, so each bind replaces the
                    // handlers left by the row's previous item.
                    ignoreButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onPharmacyIgnored(pharmacy);
                        }
                    });
                    qualifyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onPharmacyQualified(pharmacy);
                        }
                    });
                }
            }
        }

        /**
         * Returns the first item whose score is above zero, or null when no item has one or the
         * list is empty; a score of exactly 0 counts as not rated.
         */
        public ItemPharmacy findRatedItem(List<ItemPharmacy> items) {
            for (ItemPharmacy item : items) {
                if (item.getPuntuacion() > 0.0f) {
                    return item;
                }
            }
            return null;
        }

        /**
         * Returns true only when every item has a non-empty motivoDesconocimiento and stops at the
         * first item without one; an empty list also gives true.
         */
        public boolean allDescriptionsEmpty(List<ItemPharmacy> items) {
            for (ItemPharmacy item : items) {
                if (TextUtils.isEmpty(item.getMotivoDesconocimiento())) {
                    return false;
                }
            }
            return true;
        }
    }

    public class HistoryViewHolder extends RecyclerView.ViewHolder {
        private final NoScrollViewPager ratingPager;
        private final View ignoreLayout;
        private final TextView dateNumber;
        private final TextView dateMonth;
        private final TextView detail;
        private final TextView title;
        private final TextView subtitle;
        private final TextView description;
        private final TextView specialtyText;
        private final RatingBar ratingBar;
        private final TextView noAttendText;
        private final View ignoreButton;
        private final View qualifyButton;
        private final TextView nextButton;
        private final CirclePageIndicator pageIndicator;
        private final View cancelButton;
        /**
         * Updated on each bind, because the next button's handler is created once in the
         * constructor and must send the history this recycled row now shows.
         */
        private History history;

        private HistoryViewHolder(View itemView) {
            super(itemView);
            dateNumber = itemView.findViewById(R.id.txt_date_number);
            dateMonth = itemView.findViewById(R.id.txt_date_month);
            detail = itemView.findViewById(R.id.txt_detail);
            title = itemView.findViewById(R.id.txt_title);
            subtitle = itemView.findViewById(R.id.txt_subtitle);
            description = itemView.findViewById(R.id.txt_description);
            specialtyText = itemView.findViewById(R.id.txt_especiliaty);
            ratingBar = itemView.findViewById(R.id.ratingBar);
            noAttendText = itemView.findViewById(R.id.txt_no_attend);
            ignoreLayout = itemView.findViewById(R.id.lyt_ignore);
            ignoreButton = itemView.findViewById(R.id.btn_ignore);
            qualifyButton = itemView.findViewById(R.id.btn_qualify);
            View ratingContainer = itemView.findViewById(R.id.lyt_rating_container);
            ratingPager = itemView.findViewById(R.id.rating_pager);
            pageIndicator = itemView.findViewById(R.id.circle_page);
            nextButton = itemView.findViewById(R.id.txt_next);
            cancelButton = itemView.findViewById(R.id.txt_cancel);
            // getChildCount counts the pager's attached child views, not the adapter's pages. With
            // 2 children, pages 0 and 1 just advance, page 2 advances to 3 and relabels the button
            // as send, and page 3 builds the answers and hides the poll. Nothing moves until the
            // current page is answered; otherwise a toast is shown.
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pagerAdapter.isAnswered(ratingPager.getCurrentItem())) {
                        if (ratingPager.getCurrentItem() < ratingPager.getChildCount()) {
                            ratingPager.setCurrentItem(ratingPager.getCurrentItem() + 1);
                        }else if (ratingPager.getCurrentItem() == ratingPager.getChildCount()){
                            ratingPager.setCurrentItem(ratingPager.getCurrentItem()+1);
                            nextButton.setText(R.string.enviar);
                        }else {
                            ArrayList<Item> answers = new ArrayList<>();

                            // Answer i takes score i as text and the id of poll i, so polls must
                            // hold at least as many entries as there are scores, in the same
                            // order.
                            for (int i = 0; i < pagerAdapter.getAnswers().length; i++) {
                                Item answer = new Item();
                                answer.setPuntuacion(String.valueOf(pagerAdapter.getAnswers()[i]));
                                answer.setId(polls.get(i).getId());
                                answers.add(answer);
                            }
                            listener.onHistoryAnswered(answers, history);
                            // Once the button is gone, the same answers cannot be sent again from
                            // this row.
                            nextButton.setVisibility(View.GONE);
                            ratingPager.setVisibility(View.GONE);
                            pageIndicator.setVisibility(View.GONE);
                            cancelButton.setVisibility(View.GONE);
                        }
                    } else {
                        Toast.makeText(context, R.string.continue_starts_error, Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // Cancelling only hides the poll and brings back the ignore/qualify choice; the
            // listener is not told.
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelButton.setVisibility(View.GONE);
                    pageIndicator.setVisibility(View.GONE);
                    ratingPager.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    ignoreLayout.setVisibility(View.VISIBLE);
                }
            });
        }

        private void showHistory(final History history) {
            this.history = history;
            try {
                dateNumber.setText(AndroidUtils.getDayOfMonth(history.getFecha()));
                dateMonth.setText(AndroidUtils.getMonthName(history.getFecha()).toLowerCase() + ".");
            } catch (Exception e) {
                e.printStackTrace();
                dateNumber.setText("");
                dateMonth.setText("");
            }
            detail.setText(R.string.medical_attention);
            title.setText(history.getPrestacion().getDenominacion());
            // The efector's name is preferred over the prestador's; section stays null when both
            // are missing.
            String section = null;
            if (history.getEfector() != null) {
                section = history.getEfector().getRazonSocial();
            } else if (history.getPrestador() != null) {
                section = history.getPrestador().getRazonSocial();
            }
            // A missing prestador is shown like group C, using the efector's name as the subtitle.
            if (history.getPrestador() == null || history.getPrestador().getTipo().equalsIgnoreCase("C")) { //Grupo C
                subtitle.setVisibility(View.VISIBLE);
                description.setVisibility(View.GONE);
                // An empty name or a single space counts as no name, and the
                // profesional_de_cartilla string is shown in its place.
                if (!TextUtils.isEmpty(section) && !section.equals(" ")) {
                    subtitle.setText(section);
                } else {
                    subtitle.setText(R.string.profesional_de_cartilla);
                }
            } else {
                description.setVisibility(View.VISIBLE);
                description.setText(history.getPrestador().getRazonSocial());
                // Other groups show the prestador in the description and add the efector as
                // subtitle only when its code differs and its name is not blank. Example:
                // prestador code 10 with efector code 10 hides the subtitle; an efector with code
                // 20 and a name shows that name.
                if (history.getEfector() != null && (history.getPrestador().getCodigo() != history.getEfector().getCodigo()) && !TextUtils.isEmpty(section) && !" ".equals(section)) {
                    subtitle.setText(section);
                    subtitle.setVisibility(View.VISIBLE);
                } else {
                    subtitle.setVisibility(View.GONE);
                }
            }
            // The specialty is hidden when absent, so a recycled row does not keep another
            // attention's specialty.
            if (history.getPrestacion().getEspecialidad() != null) {
                specialtyText.setText(history.getPrestacion().getEspecialidad().getDescripcion());
                specialtyText.setVisibility(View.VISIBLE);
            } else {
                specialtyText.setVisibility(View.GONE);
            }
            // If the attention was answered with no motivoDesconocimiento, the stored score is
            // shown. If it was answered with a reason, the not-attended text is shown instead. An
            // unanswered attention shows the ignore and qualify buttons.
            final boolean answered = history.getEncuestada();
            final String answer = history.getMotivoDesconocimiento();

            if (answered) {
                noAttendText.setVisibility(View.VISIBLE);
                ignoreLayout.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
                if (TextUtils.isEmpty(answer)) {
                    ratingBar.setVisibility(View.VISIBLE);
                    ratingBar.setRating(history.getPuntuacion());
                    noAttendText.setVisibility(View.GONE);
                }
            } else {
                noAttendText.setVisibility(View.GONE);
                ratingBar.setVisibility(View.GONE);
                ignoreLayout.setVisibility(View.VISIBLE);
                ignoreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onHistoryIgnored(history);
                    }
                });
                qualifyButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // familyMember is read from the adapter at click time, not captured at
                        // bind time.
                        listener.onHistoryQualified(familyMember, history);
                    }
                });
            }
        }
    }

    /**
     * Callbacks raised by row buttons. The adapter changes no list data after calling them, so any
     * new row state comes from the receiver updating consumptions and notifying the adapter.
     */
    public interface HistoryListener {
        void onHistoryIgnored(History history);

        void onHistoryQualified(MiembroGrupoFamiliar familyMember, History history);

        void onHistoryAnswered(ArrayList<Item> answers, History history);

        void onPharmacyQualified(Pharmacy pharmacy);

        void onPharmacyIgnored(Pharmacy pharmacy);
    }

    /**
     * isAnswered and getAnswers are private yet callable from HistoryViewHolder, because Java lets
     * nested classes of one outer class use each other's private members.
     */
    public abstract static class MyPagerAdapter extends PagerAdapter {

        private boolean isAnswered(int position) {
            // Always fails with a NullPointerException
            throw null;
        }

        private int[] getAnswers() {
            // Always fails with a NullPointerException
            throw null;
        }

    }
}
