/*
 * Runtime exception for an invalid component type, carrying only a message written by the caller.
 */
package elvivel.jadix.excecoes;

public class ExcecaoJadixTipoDeComponenteInvalido extends
        ExcecaoJadixEmTempoDeExecucao {
    private static final long serialVersionUID = 1006402610038116835L;

    public ExcecaoJadixTipoDeComponenteInvalido(String mensagem) {
        super(mensagem);
    }
}
