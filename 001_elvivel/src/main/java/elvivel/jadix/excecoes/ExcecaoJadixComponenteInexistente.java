/*
 * Runtime exception for a component name that does not exist. It builds a Portuguese message that
 * quotes the name, and it keeps the name for obterNomeDoComponenteInexistente.
 */
package elvivel.jadix.excecoes;

public class ExcecaoJadixComponenteInexistente extends
        ExcecaoJadixEmTempoDeExecucao {

    private static final long serialVersionUID = 1890871240687802508L;

    private String nomeDoComponente;

    public ExcecaoJadixComponenteInexistente(String nomeDoComponente) {
        // The name is concatenated as given, so a null name appears as the text null inside the
        // quotes.
        super("O componente \"" + nomeDoComponente + "\" não existe.");

        this.nomeDoComponente = nomeDoComponente;
    }

    public String obterNomeDoComponenteInexistente() {
        return this.nomeDoComponente;
    }
}
