package elvivel.jadix.exemplo;

import elvivel.jadix.Aplique;
import elvivel.jadix.eventos.EventoSimples;
import elvivel.jadix.eventos.nomes.NomeDeEventosSimples;
import elvivel.jadix.fachada.ComponenteDix;
import elvivel.jadix.fachada.TratadorDixAbstrato;
import elvivel.pichador.TipoPichador;
import elvivel.pichador.desenho.Cor;

/**
 * O aplique de exemplo do README: desenha um quadrado, escreve no botão "saudacao" da página e, a
 * cada clique nele, conta os cliques no texto do botão e desenha o quadrado girado.
 */
public class ApliqueDeExemplo extends Aplique {

	private int cliques;

	@Override
	public void iniciar() {
		final TipoPichador pichador = criarPichador();
		pichador.fixarCorDosRastros(new Cor(0, 0, 255)).fixarEspessura(3);
		desenharQuadrado(pichador);
		final ComponenteDix botão = obterPaginaDix().criarProcuradorDeComponente("saudacao");
		botão.fixarTexto("Clique aqui");
		botão.cadastrarTratadorDeEventos(new TratadorDixAbstrato() {
			@Override
			public void seDito(EventoSimples evento) {
				if (evento.obterNomeDoEvento() == NomeDeEventosSimples.CLICADO) {
					cliques++;
					botão.fixarTexto(cliques + " clique(s)");
					desenharQuadrado(pichador.direita(30));
				}
			}
		});
	}

	private void desenharQuadrado(TipoPichador pichador) {
		for (int lado = 0; lado < 4; lado++) {
			pichador.frente(80).direita(90);
		}
	}
}
