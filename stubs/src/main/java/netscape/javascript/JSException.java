/*
 * Stand-in for the browser's Java plug-in (LiveConnect): the error a JavaScript call raises.
 */
package netscape.javascript;

/**
 * Erro ocorrido ao avaliar JavaScript na página.
 */
public class JSException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public JSException() {
	}

	public JSException(String mensagem) {
		super(mensagem);
	}
}
