/*
 * Runtime exception for a component name that already exists. It quotes the name in its message
 * and stores the name for its getter.
 */
package elvivel.jadix.excecoes;

public class ExcecaoJadixComponenteJaExistente extends
        ExcecaoJadixEmTempoDeExecucao {

    private String nomeDoComponente;

    public ExcecaoJadixComponenteJaExistente(String nomeDoComponente) {
        super("O componente \"" + nomeDoComponente + "\" já existe.");

        this.nomeDoComponente = nomeDoComponente;
    }

    public String obterNomeDoComponenteJaExistente() {
        return this.nomeDoComponente;
    }
}
