package elvivel.jadix.interno.manipuladorDeEventos;

/** Explica o comportamento de um objeto processador. */
public interface Processador {

	/**
	 * Trata um número identificado pelo parser.
	 * 
	 * @param numero
	 *            o número identificado.
	 */
	void tratarNumero(int numero);

	/**
	 * Trata um texto identificado pelo parser.
	 * 
	 * @param texto
	 *            o texto identificado.
	 */
	void tratarTexto(String texto);

	/** Indica que uma lista está iniciando. */
	void notificarInicioDeLista();

	/** Indica que uma lista está finalizando. */
	void notificarFimDeLista();
}
