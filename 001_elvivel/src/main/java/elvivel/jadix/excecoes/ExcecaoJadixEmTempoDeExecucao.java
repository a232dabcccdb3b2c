/*
 * Unchecked base class that every exception shown here extends, so callers need not declare them.
 * It only forwards the message.
 */
package elvivel.jadix.excecoes;

public class ExcecaoJadixEmTempoDeExecucao extends RuntimeException {
    private static final long serialVersionUID = -6335747295264810498L;

    public ExcecaoJadixEmTempoDeExecucao(String mensagem) {
        super(mensagem);
    }
}
