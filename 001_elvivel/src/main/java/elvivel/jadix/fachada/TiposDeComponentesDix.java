/*
 * Enumerates the component types that can be created. Each type carries an unaccented type name
 * that is used both by toString and by obterCódigoParaCriação.
 */
package elvivel.jadix.fachada;

public enum TiposDeComponentesDix {
    BOTÃO("Botao"),
    ENLACE("Enlace"),
    ETIQUETA("Etiqueta"),
    IMAGEM("Imagem"),
    ÁREA_DE_TEXTO("AreaDeTexto"),
    CAMPO_DE_TEXTO("CampoDeTexto"),
    GRADE("Grade"),
    BOTÕES_DE_RÁDIO("BotoesDeRadio"),
    CAIXA_DE_ESCOLHA("CaixaDeEscolha"),
    LISTA_DE_ESCOLHA("ListaDeEscolha"),
    ÁREA_SENSÍVEL("AreaSensivel");
    
    /**
     * Public and final, and it is the same value that toString returns.
     */
    public final String nome; 
    
    private TiposDeComponentesDix(String nome) {
        this.nome = nome;
    }
    
    /**
     * Builds call text from the type name and the component name. For example, GRADE with "g1"
     * gives Grade("g1"). The component name is inserted as given, without escaping.
     */
    public String obterCódigoParaCriação(String nomeDoComponente) {
        return nome + "(\"" + nomeDoComponente + "\")";
    }
    
    @Override
    public String toString() {
        return nome;
    }
}
