/*
 * Lazily creates and caches one instance of each home carousel card. Repeated calls to a getter
 * return the same card object, together with whatever adapter and data that card already holds. A
 * card is built only the first time it is requested. The home fragment given at construction is
 * passed only to the turnos card. The provider imposes no ordering, since each card sets its own
 * order value in its constructor.
 */
package com.fenbevo.clientes.home.entities;

import com.fenbevo.clientes.home.fragments.HomeFragment;

public class CardProvider {

    private HomeCarrouselCredentialCard mCredentialCard;
    private HomeCarrouselEstudiosCard mEstudiosCard;
    private HomeCarrouselFavoritosCard mFavoritosCard;
    private HomeCarrouselGuardiasCard mGuardiasCard;
    private HomeCarrouselPlanCard mPlanCard;
    private HomeCarrouselRecetasCard mRecetasCard;
    private HomeCarrouselSucursalCard mSucursalCard;
    private HomeCarrouselTramitesCard mTramitesCard;
    private HomeCarrouselTurnosCard mTurnosCard;
    private HomeCarrouselUltimaFacturaCard mUltimaFacturaCard;

    /**
     * Held only so it can be handed to the turnos card, which later builds its adapter with it.
     */
    private HomeFragment homeFragment;

    public CardProvider(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    public HomeCarrouselCredentialCard getCredentialCard() {
        // This check keeps the first card, and any adapter data inside it, for the life of this
        // provider. Getting fresh cards takes a new CardProvider.
        if (mCredentialCard == null) {
            mCredentialCard = new HomeCarrouselCredentialCard();
        }
        return mCredentialCard;
    }

    public HomeCarrouselEstudiosCard getEstudiosCard() {
        if (mEstudiosCard == null) {
            mEstudiosCard = new HomeCarrouselEstudiosCard();
        }
        return mEstudiosCard;
    }

    public HomeCarrouselFavoritosCard getFavoritosCard() {
        if (mFavoritosCard == null) {
            mFavoritosCard = new HomeCarrouselFavoritosCard();
        }
        return mFavoritosCard;
    }

    public HomeCarrouselGuardiasCard getGuardiasCard() {
        if (mGuardiasCard == null) {
            mGuardiasCard = new HomeCarrouselGuardiasCard();
        }
        return mGuardiasCard;
    }

    public HomeCarrouselPlanCard getPlanCard() {
        if (mPlanCard == null) {
            mPlanCard = new HomeCarrouselPlanCard();
        }
        return mPlanCard;
    }

    public HomeCarrouselRecetasCard getRecetasCard() {
        if (mRecetasCard == null) {
            mRecetasCard = new HomeCarrouselRecetasCard();
        }
        return mRecetasCard;
    }

    public HomeCarrouselSucursalCard getSucursalCard() {
        if (mSucursalCard == null) {
            mSucursalCard = new HomeCarrouselSucursalCard();
        }
        return mSucursalCard;
    }

    public HomeCarrouselTurnosCard getTurnosCard() {
        if (mTurnosCard == null) {
            // The only card built with the fragment. The value is stored as given, even if null,
            // and used when the turnos adapter is first created.
            mTurnosCard = new HomeCarrouselTurnosCard(homeFragment);
        }
        return mTurnosCard;
    }

    public HomeCarrouselUltimaFacturaCard getUltimaFacturaCard(){
        if (mUltimaFacturaCard == null){
            mUltimaFacturaCard = new HomeCarrouselUltimaFacturaCard();
        }
        return mUltimaFacturaCard;
    }
}
