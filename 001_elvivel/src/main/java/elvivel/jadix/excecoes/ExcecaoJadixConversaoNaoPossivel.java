/*
 * Runtime exception for a failed conversion. The caller's message is passed through unchanged.
 */
package elvivel.jadix.excecoes;

public class ExcecaoJadixConversaoNaoPossivel extends
        ExcecaoJadixEmTempoDeExecucao {
    private static final long serialVersionUID = 1L;

    public ExcecaoJadixConversaoNaoPossivel(String mensagem) {
        super(mensagem);
    }
}
