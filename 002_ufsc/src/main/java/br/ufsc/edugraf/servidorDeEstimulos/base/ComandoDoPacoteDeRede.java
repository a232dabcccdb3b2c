/*
 * Fixed set of three packet commands, each tied to the code that TelisOutputStream writes as the
 * first byte of a packet.
 */
package br.ufsc.edugraf.servidorDeEstimulos.base;

public class ComandoDoPacoteDeRede {
	public static final ComandoDoPacoteDeRede dizer = new ComandoDoPacoteDeRede("dizer", 1);
	public static final ComandoDoPacoteDeRede instalarTratador = new ComandoDoPacoteDeRede("instalarTratador", 2);
	public static final ComandoDoPacoteDeRede fechar = new ComandoDoPacoteDeRede("fechar", 3);

	private final String comando;
	private final int codigo;

	private ComandoDoPacoteDeRede(String comando, int codigo) {
		this.comando = comando;
		this.codigo = codigo;
	}

	public int obterCodigo() {
		return codigo;
	}

	public String toString() {
		return comando;
	}

	/**
	 * Reverses obterCodigo when reading from the wire. Any code other than 1 to 3 throws, which
	 * ends the connection's reception task.
	 */
	public static ComandoDoPacoteDeRede obterComando(int codigo) {
		if (codigo == 1)
			return dizer;
		if (codigo == 2)
			return instalarTratador;
		if (codigo == 3)
			return fechar;

		throw new RuntimeException("Comando não reconhecido");
	}

}
