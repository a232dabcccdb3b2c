package elvivel.jadix.interno.manipuladorDeInterface;

import netscape.javascript.JSObject;

/**
 * Avalia expressões JavaScript na janela da página que contém o applet.
 */
public class AvaliadorJavascript implements Avaliador {

	/**
	 * A janela da página; nula quando o applet não está em uma página.
	 */
	private final JSObject janela;

	/**
	 * Cria o avaliador da janela dada.
	 * @param janela a janela da página, ou null
	 */
	public AvaliadorJavascript(JSObject janela) {
		this.janela = janela;
	}

	/**
	 * Sem janela, nada é avaliado e a resposta é null.
	 * @see elvivel.jadix.interno.manipuladorDeInterface.Avaliador#avaliar(java.lang.String)
	 */
	public Object avaliar(String expressao) {
		if (janela == null) {
			return null;
		}
		return janela.eval(expressao);
	}
}
