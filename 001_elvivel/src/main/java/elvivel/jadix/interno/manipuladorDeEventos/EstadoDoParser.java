package elvivel.jadix.interno.manipuladorDeEventos;

/** Identifica os estados do parser de eventos de Telis/Jadix. */
public enum EstadoDoParser {
	/** O parser encontra-se nessa situação quando um fluxo de texto não está em andamento. */
	LIVRE,

	/** O parser encontra-se nessa situação quando um fluxo de texto está em andamento. */
	TEXTO
}
