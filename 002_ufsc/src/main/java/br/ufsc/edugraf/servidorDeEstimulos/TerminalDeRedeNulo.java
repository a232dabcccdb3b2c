package br.ufsc.edugraf.servidorDeEstimulos;

public class TerminalDeRedeNulo implements ITerminalDeRede {

	@Override
	public void chegouTupla(Tupla tupla) {
		// não faz nada
		
	}

	@Override
	public void recadastrarTratadores() {
		// não faz nada
		
	}

}
