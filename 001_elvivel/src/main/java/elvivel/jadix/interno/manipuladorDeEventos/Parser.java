package elvivel.jadix.interno.manipuladorDeEventos;

/** Descreve o comportamento de um parser. */
public interface Parser {
	/**
	 * Inicia o parse do texto que lhe for repassado, transmitindo as informações para um obje-
	 * to associado.
	 * 
	 * @param eventoTelis
	 *            o texto que representará o evento da biblioteca Telis.
	 */
	public void parse(String eventoTelis);
}
