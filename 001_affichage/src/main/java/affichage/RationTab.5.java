package affichage;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import model.AAEnum;
import model.AdjustSave;
import model.ComboboxToolTipRenderer;
import model.Espece;
import model.ListAdjust;
import model.ListRecette;
import model.Ration;
import model.Recette;
import model.TextCreator;
import model.listAlim;

public class RationTab extends JPanel{
    TextCreator TC = new TextCreator();
    private JComboBox comboTarg;
    private JComboBox comboRecette;
    private ListAdjust listad;
    private ListRecette listRecette;
    private listAlim listal;
    private boolean calculable = false;
    private ComboboxToolTipRenderer renderer = new ComboboxToolTipRenderer();
    PrincipalPan pp;
    private List<String> tpTarg = new ArrayList<>();
    
    public boolean isCalculable() {
        return calculable;
    }
    
    public void updateListAl(listAlim majList){
        this.listal = majList;
    }
    
    public void updateListAd(ListAdjust majList){
        this.listad = majList;
        updateComboTarg();
    }
    
    public void updateListR(ListRecette majList){
        listRecette = majList;
        updateComboRecette();
    }
    
    // Chemical score: the amino acid with the lowest ratio to its reference content limits the ration.
    public String chemScore(Ration rat){
        // en stays 0 when no ratio falls below 100, so the reported name then comes from
        // getByCoef(0).
        int en = 0;
        float CS = 100;
        // Strict comparison keeps CS capped at 100 and lets a tie stay with the amino acid tested
        // first. Each ratio is content over its reference, e.g. arginine 3.26 gives 100*3.26/6.52
        // = 50.
        if(CS>100*rat.getNutrient(AAEnum.ARGININE)/6.52f){
            CS= 100*rat.getNutrient(AAEnum.ARGININE)/6.52f;
            en = AAEnum.ARGININE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.CYSTEINE)/2.16f){
            CS= 100*rat.getNutrient(AAEnum.CYSTEINE)/2.16f;
            en = AAEnum.CYSTEINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.GLYCINE)/3.43f){
            CS= 100*rat.getNutrient(AAEnum.GLYCINE)/3.43f;
            en = AAEnum.GLYCINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.HISTIDINE)/2.46f){
            CS= 100*rat.getNutrient(AAEnum.HISTIDINE)/2.46f;
            en = AAEnum.HISTIDINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.ISOLEUCINE)/5.34f){
            CS= 100*rat.getNutrient(AAEnum.ISOLEUCINE)/5.34f;
            en = AAEnum.ISOLEUCINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.LEUCINE)/8.64f){
            CS= 100*rat.getNutrient(AAEnum.LEUCINE)/8.64f;
            en = AAEnum.LEUCINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.LYSINE)/7.26f){
            CS= 100*rat.getNutrient(AAEnum.LYSINE)/7.26f;
            en = AAEnum.LYSINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.METHIONINE)/3.025f){
            CS= 100*rat.getNutrient(AAEnum.METHIONINE)/3.025f;
            en = AAEnum.METHIONINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.PHENYLALANINE)/5.41f){
            CS= 100*rat.getNutrient(AAEnum.PHENYLALANINE)/5.41f;
            en = AAEnum.PHENYLALANINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.LYSINE)/1.32f){
            CS= 100*rat.getNutrient(AAEnum.LYSINE)/1.32f;
            en = AAEnum.LYSINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.TYROSINE)/3.97f){
            CS= 100*rat.getNutrient(AAEnum.TYROSINE)/3.97f;
            en = AAEnum.TYROSINE.getCoef();
        }
        if(CS>100*rat.getNutrient(AAEnum.VALINE)/6.8f){
            CS= 100*rat.getNutrient(AAEnum.VALINE)/6.8f;
            en = AAEnum.VALINE.getCoef();
        }
        String repo = new String();
        // The "#" pattern prints CS as a whole number, so 87.6 shows as 88.
        DecimalFormat twoDForm = new DecimalFormat("#");
        repo = "AA limitant "+AAEnum.getByCoef(en).nameToString()+", CS: "+twoDForm.format(CS)+" % ";
        return repo;
    }
    
    // Profile score: amino acids relative to lysine, compared with the dog reference profile.
    public String profileScore(Ration rat){
        String en = "";
        float CS = 100;
        // Only dogs are scored; for any other species en stays empty and CS is reported as 100.
        if(pp.getEspece().equals(Espece.CHIEN)){
            // Each amino acid is first divided by lysine, then by its reference, e.g. arginine
            // 2.84 with lysine 5 gives 100*2.84/5/0.71 = 80. With zero lysine the result is
            // infinite or NaN, the comparison is false and CS is left unchanged.
            if(CS>100*rat.getNutrient(AAEnum.ARGININE)/rat.getNutrient(AAEnum.LYSINE)/0.71f){
                CS= 100*rat.getNutrient(AAEnum.ARGININE)/rat.getNutrient(AAEnum.LYSINE)/0.71f;
                en = AAEnum.ARGININE.nameToString();
            }
            if(CS>100*(rat.getNutrient(AAEnum.CYSTEINE)+rat.getNutrient(AAEnum.METHIONINE))/rat.getNutrient(AAEnum.LYSINE)/0.64f){
                CS= 100*(rat.getNutrient(AAEnum.CYSTEINE)+rat.getNutrient(AAEnum.METHIONINE))/rat.getNutrient(AAEnum.LYSINE)/0.64f;
                en = AAEnum.CYSTEINE.nameToString()+" + "+AAEnum.METHIONINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.HISTIDINE)/rat.getNutrient(AAEnum.LYSINE)/0.29f){
                CS= 100 *rat.getNutrient(AAEnum.HISTIDINE)/rat.getNutrient(AAEnum.LYSINE)/0.29f;
                en = AAEnum.HISTIDINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.ISOLEUCINE)/rat.getNutrient(AAEnum.LYSINE)/0.57f){
                CS= 100*rat.getNutrient(AAEnum.ISOLEUCINE)/rat.getNutrient(AAEnum.LYSINE)/0.57f;
                en = AAEnum.ISOLEUCINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.LEUCINE)/rat.getNutrient(AAEnum.LYSINE)/1.0f){
                CS= 100*rat.getNutrient(AAEnum.LEUCINE)/rat.getNutrient(AAEnum.LYSINE)/1.0f;
                en = AAEnum.LEUCINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE)/1.0f){
                CS= 100*rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE)/1.0f;
                en = AAEnum.LYSINE.nameToString();
            }
            if(CS>100*(rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))/rat.getNutrient(AAEnum.LYSINE)/1.0f){
                CS= 100*(rat.getNutrient(AAEnum.PHENYLALANINE)+rat.getNutrient(AAEnum.TYROSINE))/rat.getNutrient(AAEnum.LYSINE)/1.0f;
                en = AAEnum.PHENYLALANINE.nameToString()+" + "+AAEnum.TYROSINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.VALINE)/rat.getNutrient(AAEnum.LYSINE)/0.75f){
                CS= 100*rat.getNutrient(AAEnum.VALINE)/rat.getNutrient(AAEnum.LYSINE)/0.75f;
                en = AAEnum.VALINE.nameToString();
            }
            if(CS>100*rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE)/0.22f){
                CS= 100*rat.getNutrient(AAEnum.LYSINE)/rat.getNutrient(AAEnum.LYSINE)/0.22f;
                en = AAEnum.LYSINE.nameToString();
            }
        }
        String repo = new String();
        DecimalFormat twoDForm = new DecimalFormat("#");
        repo = "AA limitant "+en+", CS: "+twoDForm.format(CS)+" % ";
        return repo;
    }
    
    private void updateComboTarg(){
        // The index is read before clearing because removeAllItems drops the selection. It is
        // restored only while the new list is long enough, and -1 (nothing selected) restores no
        // selection.
        int id = comboTarg.getSelectedIndex();
        comboTarg.removeAllItems();
        // Tooltips are rebuilt in the same order as the items so each entry keeps its own
        // description.
        tpTarg.removeAll(tpTarg);
        for(AdjustSave AS:listad.getList()){
            tpTarg.add(TC.methDesc(AS));
            comboTarg.addItem(AS.getName());
        }
        renderer.setTooltips(tpTarg);
        if (comboTarg.getItemCount()>id){
            comboTarg.setSelectedIndex(id);
        }
    }
    
    private void updateComboRecette(){
        // Same restore rule as the target combo: the previous position is kept only if it still
        // exists after the reload.
        int id = comboRecette.getSelectedIndex();
        comboRecette.removeAllItems();
        for(Recette AS:listRecette.getList()){
            comboRecette.addItem(AS.getName());
        }
        if (comboRecette.getItemCount()>id){
            comboRecette.setSelectedIndex(id);
        }
    }
    
    
}
